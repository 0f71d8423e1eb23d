/*
 * Names the lifecycle listener type and adds nothing to the interface it extends.
 */
package com.beldavel.LLActivity.util;

public interface ActivityListener extends LLInterfaces.ILLActivityListener {
}
