/*
 * Declares one callback name, OnCallback, overloaded by argument list so that a single receiver
 * can take results of many shapes: ids, integer values and statuses, info and message strings,
 * booleans, and a string array. The caller's argument types choose the overload. A new shape means
 * a new overload here, and every implementing class must then implement it too.
 */
package com.beldavel.LLActivity;

/**
 * Implemented by the game's C# side; every plug-in result reaches the game through one of these.
 */
public interface ILLLibSetCallback {
    void OnCallback();

    void OnCallback(int index);

    void OnCallback(int id, int ival, int status, String info);

    void OnCallback(int id, int ival, int status, String info, String message);

    void OnCallback(int id, int ival, String info);

    void OnCallback(int id, int ival, String info, String message);

    void OnCallback(int id, String info);

    void OnCallback(int id, String info, String message);

    void OnCallback(int id, boolean flag);

    void OnCallback(String info);

    void OnCallback(String info, int status);

    void OnCallback(String info, String message);

    void OnCallback(String info, String message, int status);

    void OnCallback(String info, String message, int status, int addStatus);

    void OnCallback(String info, String message, boolean accessLocationStatus, boolean accessFineStatus);

    void OnCallback(String info, boolean accessLocationStatus);

    void OnCallback(boolean flag);

    void OnCallback(String[] infos);
}
