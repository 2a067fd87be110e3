/*
 * Reply to a bind request, carrying the bound user in the public user field.
 */
package com.garriza.healthSDK.network.model;

public class BindAck extends AutoJsonAck {

    public User user;

    /**
     * Public fields with no accessors; toString prints them as Data{id='…', mobile='…',
     * nickName='…'}.
     */
    public static class User {
        public String id;
        public String mobile;
        public String nickName;

        @Override
        public String toString() {
            return "Data{" +
                    "id='" + id + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", nickName='" + nickName + '\'' +
                    '}';
        }
    }
}
