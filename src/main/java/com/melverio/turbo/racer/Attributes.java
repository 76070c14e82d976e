/*
 * Holds one racer's figures as plain mutable ints with no logic of its own, so each field stays 0
 * until something assigns it.
 */
package com.melverio.turbo.racer;

/**
 * A racer's figures, read from AttributeTable by Runner.loadAttributes.
 */
public class Attributes {
	public int startEnergy;
	public int bpm;
	public int hitRangePower;
	public int comboWindow;
	public int hitCost;
	public int stunDuration;
	public int respawnDelay;
	public int baseSpeed;
	public int comboPower;
	public int rushPower;
	public int bonusPerCombo;
	public int dashPower;
	public int pushPower;
	public int maxCombo;
	public int jumpCost;
	public int boostCost;
	public int cooldown;
	public int boostPower;
	public int fullEnergy;
	public int freezeDuration;
	public int extraPower;
}
