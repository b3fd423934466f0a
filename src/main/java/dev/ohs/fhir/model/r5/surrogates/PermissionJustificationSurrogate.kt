/*
 * Serializable mirror of Permission.Justification that converts between a form with nullable lists
 * and a model with non-null lists. toModel turns missing lists into empty ones, and fromModel
 * turns empty lists back into null. A round trip through both methods therefore keeps each list's
 * contents and the id.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Permission
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Justification for the requested permission.
 */
@Serializable
public data class PermissionJustificationSurrogate public constructor(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var basis: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var evidence: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  /**
   * Each null list becomes an empty list, so model code never has to check for null; id passes
   * through as is, including null.
   */
  public fun toModel(): Permission.Justification = Permission.Justification(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    basis = basis ?: listOf(),
    evidence = evidence ?: listOf(),
  )

  public companion object {
    // Empty lists become null, the constructor default, so an empty list and an absent one produce
    // the same surrogate; for example, evidence [] becomes null here and [] again in toModel.
    public fun fromModel(`model`: Permission.Justification): PermissionJustificationSurrogate =
        PermissionJustificationSurrogate(
      id = `model`.id,
      extension = `model`.extension.takeIf { it.isNotEmpty() },
      modifierExtension = `model`.modifierExtension.takeIf { it.isNotEmpty() },
      basis = `model`.basis.takeIf { it.isNotEmpty() },
      evidence = `model`.evidence.takeIf { it.isNotEmpty() },
    )
  }
}
