/*
 * Converts EvidenceVariable.Characteristic.TimeFromEvent to and from a serializable surrogate.
 * description is a split primitive, raw text plus an underscore-prefixed Element, which
 * Markdown.of rejoins and value and toElement split again. event is a choice value written by its
 * own serializer, and quantity and range are written by theirs.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicTimeFromEventEventSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so event, quantity and range may each be omitted, and the
 * surrogate copies them without comparing one with another.
 */
@Serializable
internal data class EvidenceVariableCharacteristicTimeFromEventSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  @Serializable(with = EvidenceVariableCharacteristicTimeFromEventEventSerializer::class) var event: EvidenceVariable.Characteristic.TimeFromEvent.Event? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var range: Range? = null,
) {
  /**
   * Absent extension and note lists become empty lists, and the event object arrives already built
   * by its serializer.
   */
  fun toModel(): EvidenceVariable.Characteristic.TimeFromEvent =
    EvidenceVariable.Characteristic.TimeFromEvent(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = Markdown.of(description, _description),
      note = note.orEmpty(),
      event = event,
      quantity = quantity,
      range = range,
    )

  companion object {
    // Empty lists are stored as null, and an absent description leaves both of its fields null.
    fun fromModel(model: EvidenceVariable.Characteristic.TimeFromEvent): EvidenceVariableCharacteristicTimeFromEventSurrogate =
      EvidenceVariableCharacteristicTimeFromEventSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        note = model.note.ifEmpty { null },
        event = model.event,
        quantity = model.quantity,
        range = model.range,
      )
  }
}
