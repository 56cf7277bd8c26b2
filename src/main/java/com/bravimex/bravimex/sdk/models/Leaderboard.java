package com.bravimex.bravimex.sdk.models;

import java.io.Serializable;

/**
 * The user's leaderboard settings section ("leader_board"). The app reads none of its values, so
 * no fields are mapped.
 */
public class Leaderboard implements Serializable {
}
