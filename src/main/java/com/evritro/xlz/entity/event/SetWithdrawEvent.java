package com.evritro.xlz.entity.event;

/**
 * Posted after a withdraw account was set, so the withdraw screen reloads it.
 */
public class SetWithdrawEvent {
}
