/*
 * Holds a QualifiedInterval in a flat, serializable shape and converts it both ways. Each coded or
 * string field is split into a raw value and an underscore-prefixed Element that carries that
 * value's own metadata. toModel rebuilds the model from these pairs and turns null lists into
 * empty ones. fromModel does the reverse, turning empty lists back into null, so a round trip
 * keeps the same content.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ObservationDefinition.ObservationRangeCategory
import dev.ohs.fhir.model.r4.ObservationDefinition.QualifiedInterval
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import dev.ohs.fhir.model.r4.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/**
 * Nested types without built-in serializers are bound to explicit serializers at each use,
 * including inside lists.
 */
@Serializable
public data class ObservationDefinitionQualifiedIntervalSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var category: String? = null,
  public var _category: Element? = null,
  @Serializable(with = RangeSerializer::class)
  public var range: Range? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var context: CodeableConcept? = null,
  public var appliesTo: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var gender: String? = null,
  public var _gender: Element? = null,
  @Serializable(with = RangeSerializer::class)
  public var age: Range? = null,
  @Serializable(with = RangeSerializer::class)
  public var gestationalAge: Range? = null,
  public var condition: String? = null,
  public var _condition: Element? = null,
) {
  /**
   * Builds the model directly from the stored fields, with no validation beyond what the called
   * factories do.
   */
  public fun toModel(): QualifiedInterval {
    val inputId = id
    // Null lists become empty, because the model's list fields are read with isNotEmpty in
    // fromModel and are not nullable there.
    val inputExtension = extension ?: emptyList()
    val inputModifierExtension = modifierExtension ?: emptyList()
    // The enumeration is built only when a code string is present, so a _category without a
    // category is dropped.
    val inputCategory = category?.let {
      Enumeration.of(ObservationRangeCategory.fromCode(it), _category)
    }
    val inputRange = range
    val inputContext = context
    val inputAppliesTo = appliesTo ?: emptyList()
    val inputGender = gender?.let {
      Enumeration.of(AdministrativeGender.fromCode(it), _gender)
    }
    val inputAge = age
    val inputGestationalAge = gestationalAge
    // Both parts are passed even when condition is null, so the factory decides what to do with
    // metadata that has no value.
    val inputCondition = dev.ohs.fhir.model.r4.String.of(condition, _condition)

    return QualifiedInterval(
      id = inputId, extension = inputExtension, modifierExtension = inputModifierExtension,
      category = inputCategory, range = inputRange, context = inputContext,
      appliesTo = inputAppliesTo, gender = inputGender, age = inputAge,
      gestationalAge = inputGestationalAge, condition = inputCondition
    )
  }

  public companion object {
    /**
     * Flattens the model into raw values and their Element companions.
     */
    public fun fromModel(model: QualifiedInterval): ObservationDefinitionQualifiedIntervalSurrogate {
      val inputId = model.id
      // An empty list is stored as null, so an empty list and a missing one give the same
      // surrogate.
      val inputExtension = model.extension.takeIf { it.isNotEmpty() }
      val inputModifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }
      // The raw code and its metadata come from the same enumeration, so both are null when
      // category is absent.
      val inputCategory = model.category?.value?.code
      val inputCategoryElement = model.category?.toElement()
      val inputRange = model.range
      val inputContext = model.context
      val inputAppliesTo = model.appliesTo.takeIf { it.isNotEmpty() }
      val inputGender = model.gender?.value?.code
      val inputGenderElement = model.gender?.toElement()
      val inputAge = model.age
      val inputGestationalAge = model.gestationalAge
      // Condition is split like the coded fields, into its plain value and its Element.
      val inputCondition = model.condition?.value
      val inputConditionElement = model.condition?.toElement()

      return ObservationDefinitionQualifiedIntervalSurrogate(
        id = inputId, extension = inputExtension, modifierExtension = inputModifierExtension,
        category = inputCategory, _category = inputCategoryElement, range = inputRange,
        context = inputContext, appliesTo = inputAppliesTo, gender = inputGender, _gender =
        inputGenderElement, age = inputAge, gestationalAge = inputGestationalAge,
        condition = inputCondition, _condition = inputConditionElement
      )
    }
  }
}
