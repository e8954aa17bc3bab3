/*
 * Nested event types. CocStartAdEvent, posted on EventBus by the channel helper, carries a package
 * name. StartCocHandleEvent carries a read-only start flag, and the other two carry no data.
 */
package com.zalrezo.gundam.coc.event;

public class CocEvent {

	public static class CocRunTimeCloseEvent {
	}

	public static class CocStartAdEvent {
		public String packName;

		public CocStartAdEvent(String name) {
			this.packName = name;
		}
	}

	public static class CocCloseChannelEvent {
	}

	public static class StartCocHandleEvent {
		private boolean isStartCoc;

		public StartCocHandleEvent(boolean isStartCocc) {
			this.isStartCoc = isStartCocc;
		}

		public boolean isStartCoc() {
			return isStartCoc;
		}
	}
}
