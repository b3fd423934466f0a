/*
 * Converts MedicinalProductDefinition.Characteristic to and from a kotlinx.serialization form:
 * fromModel builds the surrogate for encoding, and toModel rebuilds the model after decoding.
 * Between them, empty extension lists become null and null becomes empty again, so a round trip
 * keeps empty lists empty.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicinalProductDefinitionCharacteristicValueSerializer
import kotlinx.serialization.Serializable

/**
 * Only type has no default, so decoding fails when it is absent, while the other fields default to
 * null when missing.
 */
@Serializable
public data class MedicinalProductDefinitionCharacteristicSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept,
  @Serializable(with = MedicinalProductDefinitionCharacteristicValueSerializer::class)
  public var `value`: MedicinalProductDefinition.Characteristic.Value? = null,
) {
  /**
   * orEmpty turns a missing extension or modifierExtension list into an empty list, since the
   * model fields are not nullable.
   */
  public fun toModel(): MedicinalProductDefinition.Characteristic = MedicinalProductDefinition.Characteristic(
    id = this.id,
    extension = this.extension.orEmpty(),
    modifierExtension = this.modifierExtension.orEmpty(),
    type = this.type,
    `value` = this.`value`,
  )

  public companion object {
    // takeIf yields null for an empty list, so a model with no extensions stores null rather than
    // an empty list.
    public fun fromModel(model: MedicinalProductDefinition.Characteristic):
        MedicinalProductDefinitionCharacteristicSurrogate = MedicinalProductDefinitionCharacteristicSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      type = model.type,
      `value` = model.`value`,
    )
  }
}
