/*
 * Records every call made through the plug-in's callback interface: each overload forwards its
 * arguments to one method that keeps them as a list and prints them under the log's name, so tests
 * can compare a call with an expected list.
 */
package com.beldavel.start;

import com.beldavel.LLActivity.ILLLibSetCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's side of a callback: prints each call it receives under its name and keeps the
 * arguments of every call, in order.
 */
public class CallbackLog implements ILLLibSetCallback {
    private final String name;
    /**
     * Public so tests can read and clear it; each entry holds one call's arguments, boxed, in call
     * order.
     */
    public final List<List<Object>> calls = new ArrayList<>();

    public CallbackLog(String name) {
        this.name = name;
    }

    private void record(Object... args) {
        // The list wraps the varargs array made for this call, so later calls cannot change it.
        calls.add(Arrays.asList(args));
        // deepToString prints the contents of array arguments, such as a String[], rather than
        // their identity.
        System.out.println(name + " received " + Arrays.deepToString(args));
    }

    @Override
    public void OnCallback() {
        // A call with no arguments is kept as an empty list.
        record();
    }

    @Override
    public void OnCallback(int index) {
        record(index);
    }

    @Override
    public void OnCallback(int id, int ival, int status, String info) {
        record(id, ival, status, info);
    }

    @Override
    public void OnCallback(int id, int ival, int status, String info, String message) {
        record(id, ival, status, info, message);
    }

    @Override
    public void OnCallback(int id, int ival, String info) {
        record(id, ival, info);
    }

    @Override
    public void OnCallback(int id, int ival, String info, String message) {
        record(id, ival, info, message);
    }

    @Override
    public void OnCallback(int id, String info) {
        record(id, info);
    }

    @Override
    public void OnCallback(int id, String info, String message) {
        record(id, info, message);
    }

    @Override
    public void OnCallback(int id, boolean flag) {
        record(id, flag);
    }

    @Override
    public void OnCallback(String info) {
        record(info);
    }

    @Override
    public void OnCallback(String info, int status) {
        record(info, status);
    }

    @Override
    public void OnCallback(String info, String message) {
        record(info, message);
    }

    @Override
    public void OnCallback(String info, String message, int status) {
        record(info, message, status);
    }

    @Override
    public void OnCallback(String info, String message, int status, int addStatus) {
        record(info, message, status, addStatus);
    }

    @Override
    public void OnCallback(String info, String message, boolean accessLocationStatus, boolean accessFineStatus) {
        record(info, message, accessLocationStatus, accessFineStatus);
    }

    @Override
    public void OnCallback(String info, boolean accessLocationStatus) {
        record(info, accessLocationStatus);
    }

    @Override
    public void OnCallback(boolean flag) {
        record(flag);
    }

    @Override
    public void OnCallback(String[] infos) {
        // The cast passes the array as one argument; without it the varargs call would spread its
        // strings into separate arguments.
        record((Object) infos);
    }
}
