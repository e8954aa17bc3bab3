/*
 * Supplies the defaults and stored values for the raid-search settings, the resource tool, the
 * tool info and the simulation setup. Each loader first tries saved data: a config file for the
 * resource tool, and CocUtil's "coc_share_file" store for the rest. Defaults are built only when
 * that yields nothing, and only the resource tool defaults are written back.
 * cocConfigInfoToAutoSearchInfo reads the list from loadData by position, so the order built in
 * loadDefaultData and loadDefaultItemData must match those reads. The simulation lists pair key,
 * name and max level by index.
 */
package com.zalrezo.gundam.coc.uitl;

import android.content.Context;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.CocConstants;
import com.zalrezo.gundam.coc.model.AutoSearchInfo;
import com.zalrezo.gundam.coc.model.CocConfigInfo;
import com.zalrezo.gundam.coc.model.CocConfigItemInfo;
import com.zalrezo.gundam.coc.model.CocResToolInfo;
import com.zalrezo.gundam.coc.model.CocSimulationInfo;
import com.zalrezo.gundam.coc.model.CocSimulationItemInfo;
import com.zalrezo.gundam.coc.model.CocToolInfo;
import com.zalrezo.util.FileUtils;
import com.beltato.core.utils.jsons.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class CocDefaultUtil {
	
	/**
	 * 加载资源工具配置，并写入默认值
	 * @return
	 */
	public CocResToolInfo loadTjgzyData() {
		// Set only when parsing gives a non-null object, so a missing file, a read error and a
		// null parse all fall through to the defaults below.
		boolean loaded = false;
		
		CocResToolInfo cocResToolInfo = null;
		try {
			if (FileUtils.isFileExits(CocConstants.COC_YJGZY_CONFIG_PATH)) {
				String contentString = FileUtils.readFileContent(CocConstants.COC_YJGZY_CONFIG_PATH);
				cocResToolInfo = JsonUtil.parsData(contentString, CocResToolInfo.class);
				loaded = cocResToolInfo != null;
			}
		} catch (Exception e) {
			// 读取失败时由 finally 写入默认值
		} finally {
			// Runs even after an exception in the read. The defaults (zy, jb and yb all 1) are
			// saved so the next call finds the file; if saving fails they are still returned.
			if (!loaded) {// 初始化
				cocResToolInfo = new CocResToolInfo();
				cocResToolInfo.setZy(1);
				cocResToolInfo.setJb(1);
				cocResToolInfo.setYb(1);
				try {
					String json = JsonUtil.objectToString(cocResToolInfo);
					FileUtils.writeFile(CocConstants.COC_YJGZY_CONFIG_PATH, json, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return cocResToolInfo;
	}
	
	/**
	 * cocConfig转成掠夺设置
	 * 
	 * @param list
	 * @return
	 */
	public AutoSearchInfo cocConfigInfoToAutoSearchInfo(List<CocConfigInfo> list) {
		// Positions follow loadDefaultData: 0 resource thresholds, 1 headquarters, 2 condition, 3
		// sound, 4 shake. The list needs at least five entries or get throws. Each switch is
		// stored as "1" when checked and "0" otherwise.
		AutoSearchInfo autoSearchInfo = new AutoSearchInfo();
		if (list.get(4).isCheck()) {
			autoSearchInfo.setCondition_search_toast_vibrator("1");
		} else {
			autoSearchInfo.setCondition_search_toast_vibrator("0");
		}

		if (list.get(3).isCheck()) {
			autoSearchInfo.setCondition_search_toast_sound("1");
		} else {
			autoSearchInfo.setCondition_search_toast_sound("0");
		}

		if (list.get(2).isCheck()) {
			autoSearchInfo.setCondition("1");
		} else {
			autoSearchInfo.setCondition("0");
		}

		if (list.get(1).isCheck()) {
			autoSearchInfo.setDistance("1");
		} else {
			autoSearchInfo.setDistance("0");
		}

		// Thresholds are copied only when entry 0 is checked; otherwise the resource fields stay
		// unset. Its item list needs at least eight entries in loadDefaultItemData's order, and
		// each value becomes its decimal string, e.g. 11 becomes "11".
		if (list.get(0).isCheck()) {
			List<CocConfigItemInfo> infos = list.get(0).getInfos();
			autoSearchInfo.setGold(String.valueOf(infos.get(0).getValue()));
			autoSearchInfo.setWater(String.valueOf(infos.get(1).getValue()));
			autoSearchInfo.setOil(String.valueOf(infos.get(2).getValue()));

			autoSearchInfo.setGoldCollector(String.valueOf(infos.get(3).getValue()));
			autoSearchInfo.setElixirCollector(String.valueOf(infos.get(4).getValue()));
			autoSearchInfo.setDarkElixirCollector(String.valueOf(infos.get(5).getValue()));
			autoSearchInfo.setCup(String.valueOf(infos.get(6).getValue()));
			autoSearchInfo.setBuilding(String.valueOf(infos.get(7).getValue()));
		}
		return autoSearchInfo;
	}

	/**
	 * 加载默认掠夺设置信息
	 * 
	 * @return
	 */
	public List<CocConfigInfo> loadData(Context context) {
		// Saved settings win; when nothing is stored the defaults are built fresh and are not
		// saved here.
		List<CocConfigInfo> list = CocUtil.jsonToList(context, "coc_share_file",
				"coc_share_auto_search_config_node");
		if (list == null) {
			list = loadDefaultData(context);
		}
		return list;
	}

	/**
	 * 加载默认掠夺设置信息
	 * 
	 * @return
	 */
	private List<CocConfigInfo> loadDefaultData(Context context) {
		List<CocConfigInfo> list = new ArrayList<>();

		// Only this first entry carries items; entries four and five (sound and shake) are the
		// only ones set checked here.
		CocConfigInfo info1 = new CocConfigInfo();
		info1.setName(context.getString(R.string.coc_auto_search_config));
		info1.setInfos(loadDefaultItemData(context));

		CocConfigInfo info2 = new CocConfigInfo();
		info2.setName(context.getString(R.string.coc_auto_search_headquarters));

		CocConfigInfo info3 = new CocConfigInfo();
		info3.setName(context.getString(R.string.coc_auto_search_condition));

		CocConfigInfo info4 = new CocConfigInfo();
		info4.setName(context.getString(R.string.coc_auto_search_sound));
		info4.setIsCheck(true);

		CocConfigInfo info5 = new CocConfigInfo();
		info5.setName(context.getString(R.string.coc_auto_search_shake));
		info5.setIsCheck(true);

		list.add(info1);
		list.add(info2);
		list.add(info3);
		list.add(info4);
		list.add(info5);

		return list;
	}

	/**
	 * 加载默认信息
	 * 
	 * @param context
	 * @return
	 */
	private List<CocConfigItemInfo> loadDefaultItemData(Context context) {
		List<CocConfigItemInfo> list = new ArrayList<>();

		String[] strings = context.getResources().getStringArray(R.array.coc_auto_search_item);
		
		// One item per string in the resource array, configured by position to match the reads in
		// cocConfigInfoToAutoSearchInfo: 0 gold, 1 water, 2 oil, 3 to 5 collectors, 6 cup, 7
		// building. Items past position 7 get only a name.
		for (int i=0; i<strings.length; i++) {
			CocConfigItemInfo info = new CocConfigItemInfo();
			info.setName(strings[i]);
			// Max 300000 with step 10000 gives 30 steps; position 2 gives 5000 / 500 = 10 steps.
			if (i==0 || i==1
					|| i==3 || i==4) {
				info.setMaxValue(300000); 
				info.setStep(10000); 
			} else if (i==2) {// 黑油
				info.setMaxValue(5000); 
				info.setStep(500); 
			} else if (i==5) {// 黑油采集器
				info.setMaxValue(2000); 
				info.setStep(100); 
			} else if (i==6) {
				info.setMaxValue(30); 
				info.setStep(1);
			} else if (i==7) {
				info.setMaxValue(11); 
				info.setMinValue(0);
				info.setStep(1);
				// Only the building item is given a starting value here, 11, equal to its max.
				info.setDefaultValue(11);// 默认大本营等级
				info.setValue(11L);
			}
			list.add(info);
		}
		
		return list;
	}
	
	/**
	 * 加载默认工具信息
	 * 
	 * @param context
	 * @return
	 */
	public CocToolInfo loadDefaultToolInfo(Context context) {
		// Stored tool info is returned as is; only when nothing is stored are a default name and
		// download address filled in.
		CocToolInfo info = (CocToolInfo) CocUtil.jsonToClass(context, "coc_share_file",
				"coc_share_root_node");
		if (info == null) {
			info = new CocToolInfo();
			info.setToolName("root大师");
			info.setRootUrl("http://tools.example/help/jiaoben/rootdashi.apk");
		} 
		return info;
	}
	
	/**
	 * 加载模拟部队key
	 * @return
	 */
	private List<String> getSimulationTroopsKeys() {
		// Sixteen keys; index i pairs with name i of whichever string array they are used with.
		List<String> keys = new ArrayList<String>();
		
		keys.add("4000000");
		keys.add("4000001");
		keys.add("4000002");
		keys.add("4000003");
		keys.add("4000004");
		keys.add("4000005");
		keys.add("4000006");
		keys.add("4000007");
		keys.add("4000008");
		keys.add("4000009");
		keys.add("4000010");
		keys.add("4000011");
		keys.add("4000012");
		keys.add("4000013");
		keys.add("4000015");
		keys.add("4000017");
		
		return keys;
	}
	
	/**
	 * 加载模拟部队药水key
	 * @return
	 */
	private List<String> getSimulationMedicineKeys() {
		List<String> keys = new ArrayList<String>();
		
		keys.add("26000000");
		keys.add("26000001");
		keys.add("26000002");
		keys.add("26000003");
		keys.add("26000005");
		keys.add("26000009");
		keys.add("26000010");
		keys.add("26000011");
		
		return keys;
	}
	
	/**
	 * 加载模拟守方部队key
	 * @return
	 */
	private List<String> getSimulationOwnerKeys() {
		// Nineteen keys: the sixteen troop keys plus three of the medicine keys, each prefixed
		// "owner_". They pair by index with the nineteen levels from getSimulationOwnerLevelKeys.
		List<String> keys = new ArrayList<String>();
		
		keys.add("owner_4000000");
		keys.add("owner_4000001");
		keys.add("owner_4000002");
		keys.add("owner_4000003");
		keys.add("owner_4000004");
		keys.add("owner_4000005");
		keys.add("owner_4000006");
		keys.add("owner_4000007");
		keys.add("owner_4000008");
		keys.add("owner_4000009");
		keys.add("owner_4000010");
		keys.add("owner_4000011");
		keys.add("owner_4000012");
		keys.add("owner_4000013");
		keys.add("owner_4000015");
		keys.add("owner_4000017");
		keys.add("owner_26000009");
		keys.add("owner_26000010");
		keys.add("owner_26000011");
		
		return keys;
	}
	
	/**
	 * 加载模拟攻方部队key
	 * @return
	 */
	private List<String> getSimulationEnemyKeys() {
		List<String> keys = new ArrayList<String>();
		
		keys.add("enemy_4000000");
		keys.add("enemy_4000001");
		keys.add("enemy_4000002");
		keys.add("enemy_4000003");
		keys.add("enemy_4000004");
		keys.add("enemy_4000005");
		keys.add("enemy_4000006");
		keys.add("enemy_4000007");
		keys.add("enemy_4000008");
		keys.add("enemy_4000009");
		keys.add("enemy_4000010");
		keys.add("enemy_4000011");
		keys.add("enemy_4000012");
		keys.add("enemy_4000013");
		keys.add("enemy_4000015");
		keys.add("enemy_4000017");
		
		return keys;
	}
	
	/**
	 * 加载模拟攻方最大等级
	 * @return
	 */
	private List<Integer> getSimulationEnemyLevelKeys() {
		// Sixteen max levels, one per enemy key by index.
		List<Integer> levels = new ArrayList<Integer>();
		levels.add(6);
		levels.add(6);
		levels.add(5);
		levels.add(6);
		levels.add(5);
		levels.add(5);
		levels.add(5);
		levels.add(3);
		levels.add(4);
		levels.add(4);
		levels.add(6);
		levels.add(4);
		levels.add(3);
		levels.add(4);
		levels.add(2);
		levels.add(2);
		
		return levels;
	}
	
	/**
	 * 加载模拟守方最大等级
	 * @return
	 */
	private List<Integer> getSimulationOwnerLevelKeys() {
		// Each call builds a new list, so appending here leaves the enemy levels unchanged. The
		// three added 3s bring it to 19, matching the three medicine-based owner keys at the end.
		List<Integer> levels = getSimulationEnemyLevelKeys();
		levels.add(3);
		levels.add(3);
		levels.add(3);
		
		return levels;
	}
	
	/**
	 * 加载模拟信息
	 * 
	 * @param context
	 * @return
	 */
	public CocSimulationInfo loadDefaultSimulationSetInfo(Context context) {
		// Stored setup wins. Own troops and enemy troops share one name array, and own troops and
		// medicine get no max levels.
		CocSimulationInfo info = (CocSimulationInfo) CocUtil.jsonToClass(context, "coc_share_file",
				"coc_share_simulation_set_node");
		if (info == null) {
			info = new CocSimulationInfo();
			info.setMyTroops(loadDefaultSimulationItemInfo(getSimulationTroopsKeys(), 
					null, context.getResources().getStringArray(R.array.coc_simulation_set_item)));
			info.setMyMedicine(loadDefaultSimulationItemInfo(getSimulationMedicineKeys(),
					null, context.getResources().getStringArray(R.array.coc_simulation_set_medicine_item)));
			info.setOwnerTroops(loadDefaultSimulationItemInfo(getSimulationOwnerKeys(),
					getSimulationOwnerLevelKeys(), context.getResources().getStringArray(R.array.coc_simulation_set_owner_item)));
			info.setEnemyTroops(loadDefaultSimulationItemInfo(getSimulationEnemyKeys(),
					getSimulationEnemyLevelKeys(), context.getResources().getStringArray(R.array.coc_simulation_set_item)));
		} 
		return info;
	}
	
	/**
	 * 加载模拟默认部队信息
	 * @param keys
	 * @param maxs
	 * @param strings
	 * @return
	 */
	private List<CocSimulationItemInfo> loadDefaultSimulationItemInfo(List<String> keys, List<Integer> maxs, String[] strings) {
		List<CocSimulationItemInfo> list = new ArrayList<CocSimulationItemInfo>();
		
		// The count comes from keys, so strings and maxs (when given) need at least as many
		// entries or the lookups throw. Every item starts at level 0.
		int size = keys.size();
		for (int i=0; i<size; i++) {
			CocSimulationItemInfo info = new CocSimulationItemInfo();
			info.setName(strings[i]);
			info.setKey(keys.get(i));
			info.setLevel(0);
			if (maxs != null)
				info.setMaxLevel(maxs.get(i));
			
			list.add(info);
		} 
		
		return list;
	}
}
