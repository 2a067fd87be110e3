/*
 * Plain holder for a push title, content and PushTag; only content and tag have getters, and the
 * empty constructor leaves all three null.
 */
package com.garriza.health.receiver;

public class PushMessage {
  
  private String title;
  
  private String content;
  
  private PushTag tag;

  public PushMessage() {
  }

  public PushMessage(String title, String content, PushTag tag) {
    this.title = title;
    this.content = content;
    this.tag = tag;
  }

  public String getContent() {
    return content;
  }

  public PushTag getTag() {
    return tag;
  }
}
