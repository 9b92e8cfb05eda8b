/*
 * Carries the answer to one password prompt: the typed username and credential, or both null when
 * the user declines, plus the token of the prompt it answers. Equality compares all three fields
 * with null-tolerant checks, and hashCode treats nulls the same way.
 */
package app.auth;

import com.esri.arcgisruntime.security.UserCredential;

import java.util.Objects;

public final class ChallengePromptResponse {
  public final UserCredential userCredential;
  public final String username;
  public final int token;

  /**
   * The parameter order is username, token, credential, which differs from the field order used by
   * equals, hashCode and toString.
   */
  public ChallengePromptResponse(String username, int token, UserCredential userCredential) {
    this.userCredential = userCredential;
    this.username = username;
    this.token = token;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ChallengePromptResponse)) {
      return false;
    } else {
      ChallengePromptResponse that = (ChallengePromptResponse) other;
      if (!Objects.equals(this.userCredential, that.userCredential)) {
        return false;
      } else if (!Objects.equals(this.username, that.username)) {
        return false;
      } else {
        return this.token == that.token;
      }
    }
  }

  public int hashCode() {
    UserCredential credential = this.userCredential;
    // Null fields hash as 0, so a declined response with token 7 hashes to ((0 * 31) + 0) * 31 + 7
    // = 7.
    int result = (credential == null ? 0 : credential.hashCode()) * 31;
    String name = this.username;
    int usernameHash = 0;
    if (name != null) {
      usernameHash = name.hashCode();
    }

    return ((result + usernameHash) * 31) + Integer.hashCode(this.token);
  }

  public String toString() {
    return "ChallengePromptResponse(userCredential=" + this.userCredential + ", username=" + this.username + ", token=" + this.token + ')';
  }
}
