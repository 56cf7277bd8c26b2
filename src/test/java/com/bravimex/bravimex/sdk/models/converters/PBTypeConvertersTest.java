/*
 * Checks that the converters turn lists and models into strings and back without loss. An integer
 * list becomes a comma-joined string, and a null string reads back as an empty list. Each JSON
 * pair (companies, one user, a user list, deferred posts, groups) gives back what it was given.
 */
package com.bravimex.bravimex.sdk.models.converters;

import static org.junit.Assert.assertEquals;

import com.bravimex.bravimex.sdk.models.Company;
import com.bravimex.bravimex.sdk.models.PostDeferred;
import com.bravimex.bravimex.sdk.models.PostGroup;
import com.bravimex.bravimex.sdk.models.User;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PBTypeConvertersTest {

    @Test
    public void intListsRoundTrip() {
        // With 3, 7 and 12 the string is "3,7,12", and parsing it returns an equal list, so order
        // is kept.
        List<Integer> ids = Arrays.asList(3, 7, 12);
        assertEquals("3,7,12", PBTypeConverters.intListToString(ids));
        assertEquals(ids, PBTypeConverters.stringToIntList(PBTypeConverters.intListToString(ids)));
        // A null stored value reads back as an empty list, not as null.
        assertEquals(Collections.emptyList(), PBTypeConverters.stringToIntList(null));
    }

    @Test
    public void modelsRoundTripThroughJson() {
        List<Company> companies = PBTypeConverters.jsonToCompanies(PBTypeConverters.companiesToJson(
                Collections.singletonList(new Company(5, "Acme", "logo.png", "acme"))));
        assertEquals("acme", companies.get(0).subdomain);

        User user = new User();
        user.setId(9);
        user.setFullName("Ada Lovelace");
        User back = PBTypeConverters.jsonToUser(PBTypeConverters.userToJson(user));
        assertEquals(9, back.getId());
        assertEquals("Ada Lovelace", back.getFullName());
        assertEquals("Ada Lovelace", PBTypeConverters.jsonToUsers(
                PBTypeConverters.usersToJson(Collections.singletonList(user))).get(0).getFullName());

        // The deferred post and the group are compared whole through their equals methods, so
        // every field has to survive. For the group that includes a null first field.
        PostDeferred deferred = new PostDeferred("2026-12-13T09:00:00", 4, 2, 1);
        assertEquals(deferred, PBTypeConverters.jsonToPostDeferred(
                PBTypeConverters.postDeferredToJson(Collections.singletonList(deferred))).get(0));

        PostGroup group = new PostGroup(null, 3, "Sales");
        assertEquals(group, PBTypeConverters.jsonToGroups(
                PBTypeConverters.groupsToJson(Collections.singletonList(group))).get(0));
    }
}
