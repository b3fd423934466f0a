/*
 * Describes a population as a group of people, using optional criteria for age, gender, race and
 * physiological condition. Age is a choice between a range and a coded concept, modeled as a
 * sealed interface with one wrapper class per option. toBuilder turns the element and its nested
 * elements into builders, and Builder.build turns them back, so an edit goes toBuilder, then
 * change fields, then build. JSON handling is delegated to the serializers named in the
 * annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.PopulationAgeSerializer
import dev.ohs.fhir.model.r4.serializers.PopulationSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * A populatioof people with some set of grouping criteria.
 */
@Serializable(with = PopulationSerializer::class)
public data class Population(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val age: Population.Age? = null,
  public val gender: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val race: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val physiologicalCondition: dev.ohs.fhir.model.r4.CodeableConcept? = null,
) : BackboneElement() {
  /**
   * Each instance is exactly one of the two wrappers, so a populated Age always carries a value of
   * one kind; PopulationAgeSerializer reads and writes it.
   */
  @Serializable(with = PopulationAgeSerializer::class)
  public sealed interface Age {
    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Age

    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Age

    /**
     * Safe cast: returns null when this Age is the CodeableConcept wrapper, so callers can test
     * the kind without a when block.
     */
    public fun asRange(): Range? = this as? Range

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public companion object {
      /**
       * Range is checked first, so if both arguments are non-null the coded value is dropped; for
       * example from(r, c) gives Range(r), and from(null, null) gives null.
       */
      internal fun from(
        rangeValue: dev.ohs.fhir.model.r4.Range?,
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
      ): Age? =
        when {
          rangeValue != null -> Range(rangeValue)
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          else -> null
        }
    }
  }

  /**
   * Nested elements become builders, but age is copied as is, because the Age wrappers have no
   * builder form.
   */
  public fun toBuilder(): Builder =
    Builder().apply {
      id = this@Population.id
      extension = this@Population.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Population.modifierExtension.map { it.toBuilder() }.toMutableList()
      age = this@Population.age
      gender = this@Population.gender?.toBuilder()
      race = this@Population.race?.toBuilder()
      physiologicalCondition = this@Population.physiologicalCondition?.toBuilder()
    }

  /**
   * Mutable counterpart of Population: build() calls build on each nested builder, null builders
   * stay null and empty lists stay empty.
   */
  public class Builder {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var age: Population.Age? = null

    public var gender: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var race: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var physiologicalCondition: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public fun build(): Population =
      Population(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        age = age,
        gender = gender?.build(),
        race = race?.build(),
        physiologicalCondition = physiologicalCondition?.build(),
      )
  }
}
