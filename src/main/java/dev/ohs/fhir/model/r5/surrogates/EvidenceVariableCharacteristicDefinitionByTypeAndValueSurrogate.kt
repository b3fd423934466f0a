/*
 * Converts EvidenceVariable.Characteristic.DefinitionByTypeAndValue to and from a serializable
 * surrogate. It has no split primitives, so both directions copy values across and only adjust
 * lists: an absent method becomes empty in toModel, and an empty one becomes null in fromModel.
 * value is a choice type written by its own serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicDefinitionByTypeAndValueValueSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * type and value have no defaults, so kotlinx.serialization requires both in the input and fails
 * decoding with a missing field error when either is absent. device, offset, method, id and the
 * extension lists are optional.
 */
@Serializable
internal data class EvidenceVariableCharacteristicDefinitionByTypeAndValueSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  var method: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var device: Reference? = null,
  @Serializable(with = EvidenceVariableCharacteristicDefinitionByTypeAndValueValueSerializer::class) var value: EvidenceVariable.Characteristic.DefinitionByTypeAndValue.Value,
  @Serializable(with = CodeableConceptSerializer::class) var offset: CodeableConcept? = null,
) {
  fun toModel(): EvidenceVariable.Characteristic.DefinitionByTypeAndValue =
    EvidenceVariable.Characteristic.DefinitionByTypeAndValue(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      method = method.orEmpty(),
      device = device,
      value = value,
      offset = offset,
    )

  companion object {
    // type and value are copied without null checks, which matches their non-null types in the
    // surrogate.
    fun fromModel(model: EvidenceVariable.Characteristic.DefinitionByTypeAndValue): EvidenceVariableCharacteristicDefinitionByTypeAndValueSurrogate =
      EvidenceVariableCharacteristicDefinitionByTypeAndValueSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        method = model.method.ifEmpty { null },
        device = model.device,
        value = model.value,
        offset = model.offset,
      )
  }
}
