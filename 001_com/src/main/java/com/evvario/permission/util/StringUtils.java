/*
 * Builds styled text in which every match of two regular expressions becomes a colored clickable
 * span with no underline. Matches of the first call policyCallback.userAgreementClick, and matches
 * of the second call privacyProvisionsClick. Both passes match against the original string, so
 * their indices line up with the builder.
 */
package com.evvario.permission.util;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evvario.policy.PolicyCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ［文本特殊样式］
 */

public class StringUtils {



    /**
     * [多处特殊样式] 需要点击
     */
    public static SpannableStringBuilder highlight2(
            Context context,
            String string,
            String regex_UserAgreement,
            String regex_PrivacyProvisions,
            String color, final PolicyCallback policyCallback) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(string);

        //设置用户协议关键字样式
        Pattern p_UserAgreement = Pattern.compile(regex_UserAgreement);
        // Keywords are compiled as regular expressions, so characters such as ( or . in them act
        // as regex syntax.
        Matcher m_UserAgreement = p_UserAgreement.matcher(string);
        // Every occurrence gets its own span, not just the first.
        while (m_UserAgreement.find()){
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if(policyCallback != null){
                        policyCallback.userAgreementClick();
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The color string is parsed here at draw time, so an unparseable value throws
                    // IllegalArgumentException when the text is drawn, not when this method runs.
                    ds.setColor(Color.parseColor(color));
                    ds.setUnderlineText(false);//去掉下划线
                    ds.clearShadowLayer();
                }
            };
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span. The TextView
            // still needs a movement method such as LinkMovementMethod for taps to reach onClick.
            stringBuilder.setSpan(clickableSpan, m_UserAgreement.start(), m_UserAgreement.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //设置相关条款关键字样式
        Pattern p_PrivacyProvisions = Pattern.compile(regex_PrivacyProvisions);
        Matcher m_PrivacyProvisions = p_PrivacyProvisions.matcher(string);
        while (m_PrivacyProvisions.find()) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if(policyCallback != null){
                        policyCallback.privacyProvisionsClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(color));
                    ds.setUnderlineText(false);//去掉下划线
                    ds.clearShadowLayer();
                }
            };
            // If the two patterns match overlapping text, both spans cover the shared part.
            stringBuilder.setSpan(clickableSpan, m_PrivacyProvisions.start(), m_PrivacyProvisions.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return stringBuilder;
    }

}
