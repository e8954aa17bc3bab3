/*
 * Parses a built-in JSON array of five script entries into ScriptBean objects. When the run button
 * is tapped, it reads six optional integer fields into the time* counters and starts a repeating
 * cycle between sendInstructionRun and the Handler. Each pass sets currentBean from
 * data.get(position) and posts message 1 with a 10000 ms delay; handling that message calls
 * nextTask, which starts the next pass. The loop runs on the main thread until onDestroy removes
 * pending messages. specifiedTime is a separate one-shot path that fires sendInstructionRun at a
 * given time of day from a Timer thread.
 */
package com.lanberix.assistant.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.arouter.log.ALog;
import com.google.gson.reflect.TypeToken;
import com.lanberix.assistant.R;
import com.drasalia.basecommonlib.entity.ScriptBean;
import com.drasalia.basecommonlib.utils.BmGsonUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OneStartUpNewActivity extends AppCompatActivity {

    /**
     * Entries are parsed in array order, so data.get(0) is the first object here. The last entry
     * has no highQuality, obstacles, rootModel or sandbox keys, so Gson leaves those ScriptBean
     * fields unset for that bean.
     */
    String json = "[\n" +
            "    {\n" +
            "        \"avatar\":\"http://cdn.demo.example//img/touxiang.png\",\n" +
            "        \"createTime\":\"2020-10-10 14:08:00\",\n" +
            "        \"feeState\":0,\n" +
            "        \"gameIcon\":\"http://cdn.demo.example/www.baidu.com\",\n" +
            "        \"gameId\":294,\n" +
            "        \"gameName\":\"天音短视频\",\n" +
            "        \"highQuality\":0,\n" +
            "        \"hotState\":0,\n" +
            "        \"id\":138,\n" +
            "        \"introduce\":\"123456789000\",\n" +
            "        \"lastModifiedTime\":\"2020-10-10 14:08:19\",\n" +
            "        \"likeIsOrNot\":0,\n" +
            "        \"nickname\":\"demo_nick\",\n" +
            "        \"obstacles\":0,\n" +
            "        \"rootModel\":1,\n" +
            "        \"sandbox\":0,\n" +
            "        \"scriptName\":\"天音短视频\",\n" +
            "        \"scriptUrl\":\"/101298/天音短视频_713215.zip\",\n" +
            "        \"totalLike\":0,\n" +
            "        \"trialTime\":600,\n" +
            "        \"userId\":101298,\n" +
            "        \"username\":\"demo_user\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"avatar\":\"http://cdn.demo.example//img/touxiang.png\",\n" +
            "        \"createTime\":\"2020-10-10 14:10:33\",\n" +
            "        \"feeState\":0,\n" +
            "        \"gameIcon\":\"http://cdn.demo.example/www.baidu.com\",\n" +
            "        \"gameId\":295,\n" +
            "        \"gameName\":\"顶点号\",\n" +
            "        \"highQuality\":0,\n" +
            "        \"hotState\":0,\n" +
            "        \"id\":140,\n" +
            "        \"introduce\":\"123456789000\",\n" +
            "        \"lastModifiedTime\":\"2020-10-10 14:15:44\",\n" +
            "        \"likeIsOrNot\":0,\n" +
            "        \"nickname\":\"demo_nick\",\n" +
            "        \"obstacles\":0,\n" +
            "        \"rootModel\":1,\n" +
            "        \"sandbox\":0,\n" +
            "        \"scriptName\":\"顶点\",\n" +
            "        \"scriptUrl\":\"/101298/顶点号_713215.zip\",\n" +
            "        \"totalLike\":0,\n" +
            "        \"trialTime\":600,\n" +
            "        \"userId\":101298,\n" +
            "        \"username\":\"demo_user\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"avatar\":\"http://cdn.demo.example//img/touxiang.png\",\n" +
            "        \"createTime\":\"2020-10-10 18:14:56\",\n" +
            "        \"feeState\":0,\n" +
            "        \"gameIcon\":\"http://cdn.demo.example/www.baidu.com\",\n" +
            "        \"gameId\":298,\n" +
            "        \"gameName\":\"UM Global\",\n" +
            "        \"highQuality\":0,\n" +
            "        \"hotState\":0,\n" +
            "        \"id\":145,\n" +
            "        \"introduce\":\"12345678000\",\n" +
            "        \"lastModifiedTime\":\"2020-10-10 18:15:17\",\n" +
            "        \"likeIsOrNot\":0,\n" +
            "        \"nickname\":\"demo_nick\",\n" +
            "        \"obstacles\":1,\n" +
            "        \"rootModel\":0,\n" +
            "        \"sandbox\":0,\n" +
            "        \"scriptName\":\"UM\",\n" +
            "        \"scriptUrl\":\"/101298/UMGlobal_713215.zip\",\n" +
            "        \"totalLike\":0,\n" +
            "        \"trialTime\":600,\n" +
            "        \"userId\":101298,\n" +
            "        \"username\":\"demo_user\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"avatar\":\"http://cdn.demo.example//img/touxiang.png\",\n" +
            "        \"createTime\":\"2020-10-10 14:11:34\",\n" +
            "        \"feeState\":0,\n" +
            "        \"gameIcon\":\"http://cdn.demo.example/www.baidu.com\",\n" +
            "        \"gameId\":296,\n" +
            "        \"gameName\":\"芝嫲视频\",\n" +
            "        \"highQuality\":0,\n" +
            "        \"hotState\":0,\n" +
            "        \"id\":141,\n" +
            "        \"introduce\":\"123456789000\",\n" +
            "        \"lastModifiedTime\":\"2020-10-10 16:19:14\",\n" +
            "        \"likeIsOrNot\":0,\n" +
            "        \"nickname\":\"demo_nick\",\n" +
            "        \"obstacles\":0,\n" +
            "        \"rootModel\":1,\n" +
            "        \"sandbox\":0,\n" +
            "        \"scriptName\":\"芝麻\",\n" +
            "        \"scriptUrl\":\"/101298/芝嫲视频_713215.zip\",\n" +
            "        \"totalLike\":0,\n" +
            "        \"trialTime\":600,\n" +
            "        \"userId\":101298,\n" +
            "        \"username\":\"demo_user\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"avatar\":\"http://cdn.demo.example//img/touxiang.png\",\n" +
            "        \"createTime\":\"2020-08-26 14:55:51\",\n" +
            "        \"feeState\":0,\n" +
            "        \"gameIcon\":\"http://cdn.demo.example//img/dy.png\",\n" +
            "        \"gameId\":95,\n" +
            "        \"gameName\":\"抖音\",\n" +
            "        \"hotState\":1,\n" +
            "        \"id\":133,\n" +
            "        \"introduce\":\"12345679910\",\n" +
            "        \"lastModifiedTime\":\"2020-09-14 15:29:16\",\n" +
            "        \"likeIsOrNot\":0,\n" +
            "        \"nickname\":\"demo_nick\",\n" +
            "        \"scriptName\":\"998888888888888\",\n" +
            "        \"scriptUrl\":\"/101298/抖音-节点版_713215.zip\",\n" +
            "        \"totalLike\":4,\n" +
            "        \"trialTime\":600,\n" +
            "        \"userId\":101298,\n" +
            "        \"username\":\"demo_user\"\n" +
            "    }\n" +
            "]";


    TextView tvScript;
    //抖音
    private EditText etDy;
    //芝麻视频
    private EditText etZmsp;
    //天音短视频
    private EditText etTydsp;
    //顶点号
    private EditText etDdh;
    //UM Global
    private EditText etUm;
    private EditText etZsbsp;
    /**
     * Filled once in onCreate from json. sendInstructionRun and specifiedTime both dereference it,
     * so neither may run before onCreate.
     */
    List<ScriptBean> data;
    /**
     * Index of the entry each pass selects. It starts at 0 and nothing in this class changes it,
     * so every pass picks the first entry; a value outside 0..data.size()-1 would make data.get
     * throw IndexOutOfBoundsException.
     */
    int position = 0;
    /**
     * Reassigned on each pass of sendInstructionRun and read by specifiedTime, so it stays null
     * until the first pass has run.
     */
    ScriptBean currentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_start_up_new);
        tvScript = findViewById(R.id.tv_script);
        etDy = findViewById(R.id.et_dy);
        etZmsp = findViewById(R.id.et_zmsp);
        etTydsp = findViewById(R.id.et_tydsp);
        etDdh = findViewById(R.id.et_ddh);
        etUm = findViewById(R.id.et_um);
        etZsbsp = findViewById(R.id.et_zsbsp);


        // The anonymous TypeToken subclass keeps the generic type List<ScriptBean> at runtime, so
        // Gson builds ScriptBean elements instead of generic maps.
        data = BmGsonUtils.fromJson(json, new TypeToken<List<ScriptBean>>() {
        }.getType());
        // A blank field keeps the current value (the defaults further down on first tap).
        // Non-numeric or out-of-int-range text makes Integer.parseInt throw NumberFormatException,
        // which is caught here and the run is skipped.
        findViewById(R.id.btn_run).setOnClickListener(view -> {
            // Fields are parsed top to bottom, so a later failure keeps the counters already
            // assigned above it. For example, dy "5" with zmsp "x" sets timeDy to 5, leaves the
            // rest unchanged and starts no run.
            try {
            String dy = etDy.getText().toString().trim();
            if (!TextUtils.isEmpty(dy)) {
                timeDy = Integer.parseInt(dy);
            }
            String zmsp = etZmsp.getText().toString().trim();
            if (!TextUtils.isEmpty(zmsp)) {
                timeZmsp = Integer.parseInt(zmsp);
            }
            String tydsp = etTydsp.getText().toString().trim();
            if (!TextUtils.isEmpty(tydsp)) {
                timeTydsp = Integer.parseInt(tydsp);
            }
            String ddh = etDdh.getText().toString().trim();
            if (!TextUtils.isEmpty(ddh)) {
                timeDdh = Integer.parseInt(ddh);
            }
            String um = etUm.getText().toString().trim();
            if (!TextUtils.isEmpty(um)) {
                timeUm = Integer.parseInt(um);
            }
            String zsbsp = etZsbsp.getText().toString().trim();
            if (!TextUtils.isEmpty(zsbsp)) {
                timeZsbsp = Integer.parseInt(zsbsp);
            }
            } catch (NumberFormatException e) {
                return;
            }
            // Reached only when every non-empty field parsed. Each tap posts a new delayed message
            // without removing earlier ones, so two taps leave two chains running, each repeating
            // every 10 seconds.
            nextTask();
        });
    }

    /**
     * Passing true makes the timer thread a daemon, so it does not keep the process alive.
     */
    Timer stopTime = new Timer(true);


    /**
     * time must match HH:mm:ss. It is appended to today's yyyy-MM-dd string, so "08:30:00" becomes
     * today's date followed by " 08:30:00". A time already past makes Timer run the task at once.
     * Text that fails to parse yields a null Date, and Timer.schedule throws NullPointerException
     * on it.
     */
    private void specifiedTime(String time) {
        ALog.e("启动指定时长任务：" + time);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread. The Handler it posts to is bound to the main
                // looper, so the passes that follow are handled on the main thread.
                sendInstructionRun();
            }
        };
        Date date = new Date(); //当前日期，再拼接上指定的时分秒
        String datePattern = "yyyy-MM-dd";
        String curTimeString = new SimpleDateFormat(datePattern).format(date);
        String s = curTimeString + " " + time;

        Timer timer = new Timer(true);
        timer.schedule(task, strToDateLong(s));
        // This runs right after scheduling, before the task fires, so the label shows the entry
        // from the latest earlier pass.
        tvScript.setText("共" + data.size() + "个脚本" + "\n当前运行脚本：" + currentBean.getGameName() + "\n定时运行：" + time);
    }

    final void nextTask() {
        sendInstructionRun();
    }

    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so it binds to the main looper. Only what == 1 is handled, and each such message
     * starts the next pass.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    nextTask();
                    break;
            }
        }
    };

    private void sendInstructionRun() {
        ALog.e("启动定时任务");
        // Choosing the entry and then posting the delayed message is what keeps the loop going;
        // without the post, the cycle would stop after one pass.
        currentBean = data.get(position);
        handler.sendEmptyMessageDelayed(1, 10000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, which ends the loop so nothing
        // calls back into the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Defaults kept until the run button supplies non-empty text. Instance initializers run at
     * construction, before onCreate, so the click listener always finds these set.
     */
    int timeDy = 3;
    int timeZmsp = 3;
    int timeTydsp = 3;
    int timeDdh = 3;
    int timeUm = 3;
    private int timeZsbsp = 60;


    /**
     * Parsing with a ParsePosition returns null instead of throwing ParseException when the text
     * does not match. The formatter uses the default time zone, so the result is local time.
     */
    public static Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(strDate, pos);
    }

}
