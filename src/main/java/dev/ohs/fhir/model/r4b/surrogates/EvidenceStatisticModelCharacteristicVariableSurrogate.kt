/*
 * Converts the Evidence statistic model-characteristic variable between the domain model and a
 * flat serializable form. Decoded data goes through toModel and encoded data comes from fromModel.
 * The handling field is split into a code string and a separate `_handling` Element, and is joined
 * again when read back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Evidence
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

/**
 * variableDefinition has no default, so kotlinx.serialization treats it as required and decoding
 * fails when it is missing.
 */
@Serializable
internal data class EvidenceStatisticModelCharacteristicVariableSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var variableDefinition: Reference,
  var handling: String? = null,
  var _handling: Element? = null,
  var valueCategory: List<CodeableConcept>? = null,
  var valueQuantity: List<Quantity>? = null,
  var valueRange: List<Range>? = null,
) {
  /**
   * Absent lists become empty lists.
   */
  fun toModel(): Evidence.Statistic.ModelCharacteristic.Variable =
    Evidence.Statistic.ModelCharacteristic.Variable(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      variableDefinition = variableDefinition,
      handling =
        if (handling == null && _handling == null) {
          // Yields null only when both the code and its `_handling` Element are absent, e.g. input
          // with neither key.
          null
        } else {
          // `_handling` is read even when no `handling` code exists.
          Enumeration.of(
            handling?.let { Evidence.EvidenceVariableHandling.fromCode(it) },
            _handling,
          )
        },
      valueCategory = valueCategory ?: emptyList(),
      valueQuantity = valueQuantity ?: emptyList(),
      valueRange = valueRange ?: emptyList(),
    )
  companion object {
    // Empty model lists become null, so a model with no extensions gives extension = null.
    // handling yields both its code and its Element via toElement.
    fun fromModel(model: Evidence.Statistic.ModelCharacteristic.Variable): EvidenceStatisticModelCharacteristicVariableSurrogate =
      EvidenceStatisticModelCharacteristicVariableSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        variableDefinition = model.variableDefinition,
        handling = model.handling?.value?.code,
        _handling = model.handling?.toElement(),
        valueCategory = model.valueCategory.ifEmpty { null },
        valueQuantity = model.valueQuantity.ifEmpty { null },
        valueRange = model.valueRange.ifEmpty { null },
      )
  }
}
