/*
 * Converts between the Evidence.Statistic.ModelCharacteristic model and a flat
 * kotlinx.serialization data class whose fields carry per-element serializers. Decoding produces
 * this surrogate and toModel builds the model from it, while encoding first passes the model
 * through fromModel. The two directions handle list fields in opposite ways, so a round trip keeps
 * list contents but treats empty and absent lists as the same.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Evidence
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceStatisticAttributeEstimateSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceStatisticModelCharacteristicVariableSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Only code lacks a default, so input without it fails to decode.
 */
@Serializable
public data class EvidenceStatisticModelCharacteristicSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) public var code: CodeableConcept,
  @Serializable(QuantitySerializer::class) public var `value`: Quantity? = null,
  public var variable:
    List<@Serializable(EvidenceStatisticModelCharacteristicVariableSerializer::class)
    Evidence.Statistic.ModelCharacteristic.Variable>? =
    null,
  public var attributeEstimate:
    List<@Serializable(EvidenceStatisticAttributeEstimateSerializer::class)
    Evidence.Statistic.AttributeEstimate>? =
    null,
) {
  /**
   * Each null list becomes an empty list, so a missing variable field yields variable = []. id and
   * value stay null if absent.
   */
  public fun toModel(): Evidence.Statistic.ModelCharacteristic {
    return Evidence.Statistic.ModelCharacteristic(
      id = id,
      `extension` = this.`extension` ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      code = code,
      `value` = this.`value`,
      variable = this.variable ?: listOf(),
      attributeEstimate = this.attributeEstimate ?: listOf(),
    )
  }

  public companion object {
    /**
     * ifEmpty turns an empty list into null, so attributeEstimate = [] is stored here as null.
     */
    public fun fromModel(model: Evidence.Statistic.ModelCharacteristic):
        EvidenceStatisticModelCharacteristicSurrogate {
      return EvidenceStatisticModelCharacteristicSurrogate(
        id = model.id,
        `extension` = model.`extension`?.ifEmpty { null },
        modifierExtension = model.modifierExtension?.ifEmpty { null },
        code = model.code,
        `value` = model.`value`,
        variable = model.variable?.ifEmpty { null },
        attributeEstimate = model.attributeEstimate?.ifEmpty { null },
      )
    }
  }
}
