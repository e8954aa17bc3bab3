/*
 * Empty event class with no fields; its type alone carries the meaning.
 */
package com.zalrezo.gundam.vip.event;

public class BindZFBEvent {
}
