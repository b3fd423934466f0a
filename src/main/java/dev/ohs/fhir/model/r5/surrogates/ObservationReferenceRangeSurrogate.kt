/*
 * Converts between the Observation.ReferenceRange model and a flat, serializable form of it. The
 * surrogate's fields are all nullable and default to null, and each non-string field names the
 * serializer used for its type. toModel fills in missing lists and rebuilds the markdown text, and
 * fromModel reverses both steps, so the two are meant to be used as a pair.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Observation
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ObservationReferenceRangeSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
      null,
  public var low: @Serializable(with = QuantitySerializer::class) Quantity? = null,
  public var high: @Serializable(with = QuantitySerializer::class) Quantity? = null,
  public var normalValue: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? =
      null,
  public var type: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  public var appliesTo: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
      null,
  public var age: @Serializable(with = RangeSerializer::class) Range? = null,
  public var text: String? = null,
  public var _text: Element? = null,
) {
  /**
   * Each null list becomes an empty list. The text is rebuilt by passing both the plain string and
   * its sibling _text element to Markdown.of.
   */
  public fun toModel(): Observation.ReferenceRange = Observation.ReferenceRange(
    id = id,
    `extension` = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    low = low,
    high = high,
    normalValue = normalValue,
    type = type,
    appliesTo = appliesTo ?: listOf(),
    age = age,
    text = Markdown.of(text, _text),
  )

  public companion object {
    // Empty lists are stored as null, and toModel turns them back into empty lists. For example,
    // extension = [] becomes null here and listOf() again after toModel.
    public fun fromModel(model: Observation.ReferenceRange): ObservationReferenceRangeSurrogate =
        with(model) {
      // When text is null, both text and _text stay null. Otherwise the markdown is split into its
      // string value and its element part.
      ObservationReferenceRangeSurrogate(
        id = id,
        extension = `extension`.takeIf { it.isNotEmpty() },
        modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
        low = low,
        high = high,
        normalValue = normalValue,
        type = type,
        appliesTo = appliesTo.takeIf { it.isNotEmpty() },
        age = age,
        text = text?.value,
        _text = text?.toElement(),
      )
    }
  }
}
