/*
 * Parses an encoded string into an immutable map from keys to values made by b.a from delimiter
 * characters. Text before each delimiter is a segment; '!', '?', ':' and ',' add an entry for the
 * path ending there. Other delimiters, end of input, '!' and ':' go on to parse child segments, a
 * list that closes at a following '?' or ','.
 */
package com.google.a.a;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;

@GwtCompatible
class c
{
  private static final Joiner a = Joiner.on("");

  private static int a(List<CharSequence> prefix, CharSequence uriTemplateBody, ImmutableMap.Builder<String, b> mapBuilder)
  {
    char delimiter = 0;
    int length = uriTemplateBody.length();
    int i = 0;

    // Scan forward to the first delimiter: '&', '?', '!', ':' or ','
    for (;;){
        if ( i < length){
            delimiter = uriTemplateBody.charAt(i);
            if ( delimiter == 38 || delimiter ==  63 ||  delimiter == 33 || delimiter == 58 || delimiter == 44)
                break;
        }else{
            break;
        }
        i++;
    }

    // Segments are stored reversed and newest first, so after ab then cd the list is [dc, ba] and
    // the key is dcba.
    prefix.add(0, b(uriTemplateBody.subSequence(0, i)));
    if ((delimiter == '!') || (delimiter == '?') || (delimiter == ':') || (delimiter == ','))
    {
        String segmentKey = a.join(prefix);
        if (segmentKey.length() > 0)
          mapBuilder.put(segmentKey, b.a(delimiter));
    }
    i++;

    // Unless the segment is terminated, parse its children recursively
    if ((delimiter != '?') && (delimiter != ','))
    {
      while (i < length)
      {
        int c = i;
        int b = a(prefix, uriTemplateBody.subSequence(i, length), mapBuilder);
        // The recursive call counts from the start of its subsequence, so its result is offset by
        // c.
        i = c + b;
        if ((uriTemplateBody.charAt(i) == '?') || (uriTemplateBody.charAt(i) == ','))
        {
          i++;
          break;
        }
      }
    }
    // Popping restores the shared list for the caller and its later siblings.
    prefix.remove(0);
    return i ;
  }

  static ImmutableMap<String, b> a(CharSequence uriTemplateBody)
  {
    ImmutableMap.Builder<String, b> mapBuilder = ImmutableMap.builder();
    // Each top-level segment starts with an empty prefix and advances i by what it consumed.
    for (int i = 0; i < uriTemplateBody.length(); i += a(Lists.newLinkedList(), uriTemplateBody.subSequence(i, uriTemplateBody.length()), mapBuilder));
    return mapBuilder.build();
  }

  private static void a(char[] chars, int i, int j)
  {
    char c = chars[i];
    chars[i] = chars[j];
    chars[j] = c;
  }

  // Reverses the sequence while keeping surrogate pairs in their original order
  private static CharSequence b(CharSequence uriTemplateBody)
  {
    int length = uriTemplateBody.length();
    char[] reverse;
    CharSequence min = uriTemplateBody;
    if (length > 1)
    {
      reverse = new char[length];
      reverse[0] = uriTemplateBody.charAt(length - 1);

      for (int i = 1; i < length; i++)
      {
        reverse[i] = uriTemplateBody.charAt(length - 1 - i);
        // Reversal puts a pair's low half before its high half; the swap puts the high half back
        // first.
        if (Character.isSurrogatePair(reverse[i], reverse[(i - 1)]))
          a(reverse, i - 1, i);
      }
      min = new String(reverse);
    }

    return min;
  }
}
