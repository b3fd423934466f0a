/*
 * Converts a Procedure.FocalDevice to and from a serializable form. toModel and fromModel are
 * inverse mappings: a null extension list and an empty one are treated as the same value. Every
 * other field is copied through unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Procedure
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Decoding fails if manipulated is missing, because it is the only constructor property without a
 * default.
 */
@Serializable
public data class ProcedureFocalDeviceSurrogate(
  public var id: String? = null,

  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  @Serializable(with = CodeableConceptSerializer::class)
  public var action: CodeableConcept? = null,

  @Serializable(with = ReferenceSerializer::class)
  public var manipulated: Reference,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null for them.
   */
  public fun toModel(): Procedure.FocalDevice = Procedure.FocalDevice(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    action = action,
    manipulated = manipulated,
  )

  public companion object {
    // Empty extension lists become null, so a round trip gives back an equal model.
    public fun fromModel(model: Procedure.FocalDevice): ProcedureFocalDeviceSurrogate =
        ProcedureFocalDeviceSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      action = model.action,
      manipulated = model.manipulated,
    )
  }
}
