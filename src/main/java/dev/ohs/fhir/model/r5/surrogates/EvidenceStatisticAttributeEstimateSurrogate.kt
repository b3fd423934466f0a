/*
 * Converts Evidence.Statistic.AttributeEstimate to and from a serializable surrogate. description
 * and level are split primitives, each a raw value plus an underscore-prefixed Element, rejoined
 * by Markdown.of and Decimal.of. Nested attribute estimates use the serializer for this same type,
 * so estimates can contain estimates to any depth. quantity, range, type and notes pass through
 * with their own serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceStatisticAttributeEstimateSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

/**
 * level is held as a Double and written by DoubleSerializer, while the model keeps it as a
 * Decimal.
 */
@Serializable
internal data class EvidenceStatisticAttributeEstimateSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  var level: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _level: Element? = null,
  @Serializable(with = RangeSerializer::class) var range: Range? = null,
  var attributeEstimate: List<@Serializable(with = EvidenceStatisticAttributeEstimateSerializer::class) Evidence.Statistic.AttributeEstimate>? = null,
) {
  /**
   * Decimal.of receives the Double read from the input together with its element, and nested
   * estimates arrive already built as model objects.
   */
  fun toModel(): Evidence.Statistic.AttributeEstimate =
    Evidence.Statistic.AttributeEstimate(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = Markdown.of(description, _description),
      note = note.orEmpty(),
      type = type,
      quantity = quantity,
      level = Decimal.of(level, _level),
      range = range,
      attributeEstimate = attributeEstimate.orEmpty(),
    )

  companion object {
    fun fromModel(model: Evidence.Statistic.AttributeEstimate): EvidenceStatisticAttributeEstimateSurrogate =
      EvidenceStatisticAttributeEstimateSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        note = model.note.ifEmpty { null },
        type = model.type,
        quantity = model.quantity,
        level = model.level?.value?.toString()?.toDouble(),
        _level = model.level?.toElement(),
        range = model.range,
        attributeEstimate = model.attributeEstimate.ifEmpty { null },
      )
  }
}
