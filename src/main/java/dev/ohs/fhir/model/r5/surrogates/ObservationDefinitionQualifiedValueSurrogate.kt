/*
 * Converts the FHIR R5 ObservationDefinition.QualifiedValue model to and from a flat serializable
 * surrogate, in which each primitive field is split into a raw value property and an
 * underscore-prefixed Element companion. fromModel fills the surrogate from a model, and toModel
 * rebuilds the model by pairing each value with its companion. Complex fields such as context,
 * age, gestationalAge and range pass through unchanged, each serialized by its own serializer.
 * List fields are null in the surrogate when empty and empty in the model when absent.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ObservationDefinition
import dev.ohs.fhir.model.r5.ObservationDefinition.ObservationRangeCategory
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.String
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so the generated serializer can decode input that omits any of
 * them; underscore properties hold the Element side of the primitive with the same base name.
 */
@Serializable
public data class ObservationDefinitionQualifiedValueSurrogate(
  public var id: kotlin.String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var context: CodeableConcept? = null,
  public var appliesTo: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var gender: kotlin.String? = null,
  public var _gender: Element? = null,
  @Serializable(with = RangeSerializer::class)
  public var age: Range? = null,
  @Serializable(with = RangeSerializer::class)
  public var gestationalAge: Range? = null,
  public var condition: kotlin.String? = null,
  public var _condition: Element? = null,
  public var rangeCategory: kotlin.String? = null,
  public var _rangeCategory: Element? = null,
  @Serializable(with = RangeSerializer::class)
  public var range: Range? = null,
  public var validCodedValueSet: kotlin.String? = null,
  public var _validCodedValueSet: Element? = null,
  public var normalCodedValueSet: kotlin.String? = null,
  public var _normalCodedValueSet: Element? = null,
  public var abnormalCodedValueSet: kotlin.String? = null,
  public var _abnormalCodedValueSet: Element? = null,
  public var criticalCodedValueSet: kotlin.String? = null,
  public var _criticalCodedValueSet: Element? = null,
) {
  /**
   * Builds the model by passing each value with its Element companion into the matching primitive
   * factory, and copies the complex fields as they are.
   */
  public fun toModel(): ObservationDefinition.QualifiedValue {
    val id = this.id

    // The model uses non-null lists, so a missing list becomes an empty one here, and fromModel
    // turns it back into null.
    val extension = this.extension.orEmpty()

    val modifierExtension = this.modifierExtension.orEmpty()

    val context = this.context

    val appliesTo = this.appliesTo.orEmpty()

    // The code is mapped through AdministrativeGender.fromCode only when gender is present; if
    // gender is null, the model's gender is null and any _gender content is dropped.
    val gender = gender?.let { Enumeration.of(AdministrativeGender.fromCode(it), _gender) }

    val age = this.age

    val gestationalAge = this.gestationalAge

    // Unlike gender and rangeCategory, String.of is called even when condition is null, so what it
    // returns for that case decides the model value.
    val condition = String.of(condition, _condition)

    // Follows the same rule as gender: a null rangeCategory discards _rangeCategory, and a present
    // code goes through ObservationRangeCategory.fromCode.
    val rangeCategory = rangeCategory?.let{ Enumeration.of(ObservationRangeCategory.fromCode(it), _rangeCategory)}

    val range = this.range

    // Each of the four value-set fields pairs its string with its own Element companion through
    // Canonical.of.
    val validCodedValueSet = Canonical.of(validCodedValueSet, _validCodedValueSet)

    val normalCodedValueSet = Canonical.of(normalCodedValueSet, _normalCodedValueSet)

    val abnormalCodedValueSet = Canonical.of(abnormalCodedValueSet, _abnormalCodedValueSet)

    val criticalCodedValueSet = Canonical.of(criticalCodedValueSet, _criticalCodedValueSet)

    return ObservationDefinition.QualifiedValue(
      id = id,
      extension = extension,
      modifierExtension = modifierExtension,
      context = context,
      appliesTo = appliesTo,
      gender = gender,
      age = age,
      gestationalAge = gestationalAge,
      condition = condition,
      rangeCategory = rangeCategory,
      range = range,
      validCodedValueSet = validCodedValueSet,
      normalCodedValueSet = normalCodedValueSet,
      abnormalCodedValueSet = abnormalCodedValueSet,
      criticalCodedValueSet = criticalCodedValueSet)
  }

  public companion object {
    /**
     * Reverses toModel, splitting each primitive into its value and its toElement result so that
     * toModel can recombine the two.
     */
    public fun fromModel(model: ObservationDefinition.QualifiedValue):
        ObservationDefinitionQualifiedValueSurrogate {
      val id = model.id

      // An empty model list becomes null, so a model with no extensions yields extension = null.
      // After a round trip through toModel it comes back as an empty list.
      val extension = model.extension.ifEmpty { null }

      val modifierExtension = model.modifierExtension.ifEmpty { null }

      val context = model.context

      val appliesTo = model.appliesTo.ifEmpty { null }

      // Stores the enum's code string rather than the enum itself, which is the form toModel
      // passes to fromCode.
      val gender = model.gender?.value?.code

      val _gender = model.gender?.toElement()

      val age = model.age

      val gestationalAge = model.gestationalAge

      // A null condition makes both condition and _condition null through the safe calls.
      val condition = model.condition?.value

      val _condition = model.condition?.toElement()

      val rangeCategory = model.rangeCategory?.value?.code

      val _rangeCategory = model.rangeCategory?.toElement()

      val range = model.range

      // Every canonical field is split the same way, into its value here and its toElement result
      // on the following line.
      val validCodedValueSet = model.validCodedValueSet?.value

      val _validCodedValueSet = model.validCodedValueSet?.toElement()

      val normalCodedValueSet = model.normalCodedValueSet?.value

      val _normalCodedValueSet = model.normalCodedValueSet?.toElement()

      val abnormalCodedValueSet = model.abnormalCodedValueSet?.value

      val _abnormalCodedValueSet = model.abnormalCodedValueSet?.toElement()

      val criticalCodedValueSet = model.criticalCodedValueSet?.value

      val _criticalCodedValueSet = model.criticalCodedValueSet?.toElement()

      return ObservationDefinitionQualifiedValueSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        context = context,
        appliesTo = appliesTo,
        gender = gender,
        _gender = _gender,
        age = age,
        gestationalAge = gestationalAge,
        condition = condition,
        _condition = _condition,
        rangeCategory = rangeCategory,
        _rangeCategory = _rangeCategory,
        range = range,
        validCodedValueSet = validCodedValueSet,
        _validCodedValueSet = _validCodedValueSet,
        normalCodedValueSet = normalCodedValueSet,
        _normalCodedValueSet = _normalCodedValueSet,
        abnormalCodedValueSet = abnormalCodedValueSet,
        _abnormalCodedValueSet = _abnormalCodedValueSet,
        criticalCodedValueSet = criticalCodedValueSet,
        _criticalCodedValueSet = _criticalCodedValueSet)
    }
  }
}
