/*
 * Converts EvidenceVariable.Characteristic.DefinitionByCombination to and from a serializable
 * surrogate. The combination code is a required enumeration, and the threshold is an optional
 * positive integer. The nested entries are full EvidenceVariable.Characteristic values, so
 * combinations and characteristics can nest inside each other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EvidenceVariableCharacteristicDefinitionByCombinationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var threshold: Int? = null,
  var _threshold: Element? = null,
  var characteristic: List<@Serializable(with = EvidenceVariableCharacteristicSerializer::class) EvidenceVariable.Characteristic>? = null,
) {
  /**
   * code!! makes code mandatory: if the input has no code string, toModel throws
   * NullPointerException, even when _code is present. The string is mapped to the enum by
   * CharacteristicCombination.fromCode before Enumeration.of attaches its element.
   */
  fun toModel(): EvidenceVariable.Characteristic.DefinitionByCombination =
    EvidenceVariable.Characteristic.DefinitionByCombination(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Enumeration.of(EvidenceVariable.CharacteristicCombination.fromCode(code!!), _code),
      threshold = PositiveInt.of(threshold, _threshold),
      characteristic = characteristic.orEmpty(),
    )

  companion object {
    // model.code is read without a safe call because its type is non-null in the model, though its
    // inner value may still be null.
    fun fromModel(model: EvidenceVariable.Characteristic.DefinitionByCombination): EvidenceVariableCharacteristicDefinitionByCombinationSurrogate =
      EvidenceVariableCharacteristicDefinitionByCombinationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code.value?.code,
        _code = model.code.toElement(),
        threshold = model.threshold?.value,
        _threshold = model.threshold?.toElement(),
        characteristic = model.characteristic.ifEmpty { null },
      )
  }
}
