/** Stand-in for the Umeng social SDK: the old social-service controller type (held, never called). */
package com.umeng.analytics.social;

public interface UMSocialService {
}
