/*
 * Maps a procedure focal device between its Procedure.FocalDevice model and a form that
 * kotlinx.serialization can encode. On the way to the model, absent extension lists become empty
 * lists. On the way back, empty lists become null, so an absent list and an empty one give the
 * same model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Procedure
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only manipulated lacks a default, so decoding input that omits it fails, while the other fields
 * fall back to null.
 */
@Serializable
public data class ProcedureFocalDeviceSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var action: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) public var manipulated: Reference,
) {
  /**
   * A null extension becomes an empty list here, which the model's list fields require.
   */
  public fun toModel(): Procedure.FocalDevice =
    Procedure.FocalDevice(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      action,
      manipulated,
    )

  public companion object {
    // An empty extension list becomes null, so it round-trips as null, then empty, then null
    // again.
    public fun fromModel(model: Procedure.FocalDevice): ProcedureFocalDeviceSurrogate =
      ProcedureFocalDeviceSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.action,
        model.manipulated,
      )
  }
}
