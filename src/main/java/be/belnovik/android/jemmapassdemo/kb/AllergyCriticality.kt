/*
 * Three criticality levels for an allergy, carried by AllergyAlert and AllergyHit.
 */
package be.belnovik.android.jemmapassdemo.kb

enum class AllergyCriticality { HIGH, LOW, UNABLE_TO_ASSESS }
