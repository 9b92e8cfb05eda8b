/*
 * Storage contract for one saved User and a list of recent URI strings.
 */
package app.account;

import com.esri.account.User;

import java.util.ArrayList;
import java.util.List;

public interface UserStore {

    void clearUser();

    List<String> loadRecents();

    User loadUser();

    void saveRecents(ArrayList arrayList);

    void saveUser(User user);
}
