/*
 * Converts an Evidence.Statistic model to and from a flat serializable form. toModel joins each
 * primitive's raw value and its matching underscore-prefixed Element back into one typed wrapper
 * through String.of or UnsignedInt.of. It also turns null lists into empty ones. fromModel does
 * the reverse: it splits each wrapper into value and element and turns empty lists into null.
 * Other fields, such as quantity and sampleSize, pass through unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a decoder can build this class even when any
 * key is missing.
 */
@Serializable
public data class EvidenceStatisticSurrogate(
    var id: String? = null,
    var extension: List<dev.ohs.fhir.model.r4b.Extension>? = null,
    var modifierExtension: List<dev.ohs.fhir.model.r4b.Extension>? = null,
    var description: String? = null,
    var _description: dev.ohs.fhir.model.r4b.Element? = null,
    var note: List<dev.ohs.fhir.model.r4b.Annotation>? = null,
    var statisticType: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    var category: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    var quantity: dev.ohs.fhir.model.r4b.Quantity? = null,
    var numberOfEvents: Int? = null,
    var _numberOfEvents: dev.ohs.fhir.model.r4b.Element? = null,
    var numberAffected: Int? = null,
    var _numberAffected: dev.ohs.fhir.model.r4b.Element? = null,
    var sampleSize: dev.ohs.fhir.model.r4b.Evidence.Statistic.SampleSize? = null,
    var attributeEstimate: List<dev.ohs.fhir.model.r4b.Evidence.Statistic.AttributeEstimate>? =
        null,
    var modelCharacteristic: List<dev.ohs.fhir.model.r4b.Evidence.Statistic.ModelCharacteristic>? =
        null,
) {
  /**
   * List fields fall back to emptyList, so the model never receives a null list, while single
   * nested objects stay null when absent.
   */
  public fun toModel(): dev.ohs.fhir.model.r4b.Evidence.Statistic {
    // For example, a numberOfEvents of 3 with a null _numberOfEvents is passed to UnsignedInt.of
    // as value 3 and element null.
    return dev.ohs.fhir.model.r4b.Evidence.Statistic(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        description =
            dev.ohs.fhir.model.r4b.String.of(
                value = description,
                element = _description,
            ),
        note = note ?: emptyList(),
        statisticType = statisticType,
        category = category,
        quantity = quantity,
        numberOfEvents =
            dev.ohs.fhir.model.r4b.UnsignedInt.of(
                value = numberOfEvents,
                element = _numberOfEvents,
            ),
        numberAffected =
            dev.ohs.fhir.model.r4b.UnsignedInt.of(
                value = numberAffected,
                element = _numberAffected,
            ),
        sampleSize = sampleSize,
        attributeEstimate = attributeEstimate ?: emptyList(),
        modelCharacteristic = modelCharacteristic ?: emptyList(),
    )
  }

  public companion object {
    public fun fromModel(model: dev.ohs.fhir.model.r4b.Evidence.Statistic):
        EvidenceStatisticSurrogate {
      // The safe calls leave both the value and its element null when the model lacks that
      // wrapper. An empty note list becomes null here and comes back as emptyList in toModel, so a
      // round trip keeps it empty.
      return EvidenceStatisticSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          description = model.description?.value,
          _description = model.description?.toElement(),
          note = model.note.ifEmpty { null },
          statisticType = model.statisticType,
          category = model.category,
          quantity = model.quantity,
          numberOfEvents = model.numberOfEvents?.value,
          _numberOfEvents = model.numberOfEvents?.toElement(),
          numberAffected = model.numberAffected?.value,
          _numberAffected = model.numberAffected?.toElement(),
          sampleSize = model.sampleSize,
          attributeEstimate = model.attributeEstimate.ifEmpty { null },
          modelCharacteristic = model.modelCharacteristic.ifEmpty { null },
      )
    }
  }
}
