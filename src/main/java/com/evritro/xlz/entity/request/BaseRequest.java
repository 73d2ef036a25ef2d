package com.evritro.xlz.entity.request;

/**
 * Common part of every request; its subclasses add the fields of each call.
 */
public class BaseRequest {
}
