/*
 * Login reply that adds nothing to BaseResult's code and msg.
 */
package com.evritro.xlz.entity.result;

public class LoginResult extends BaseResult {
}
