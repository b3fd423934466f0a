/*
 * Maps Permission.Rule.Activity to and from a serializable form whose list fields are nullable,
 * with a named serializer attached to each list element. Going to the model turns null lists into
 * empty ones, and going back turns empty lists into null, so a missing list and an empty list end
 * up in the same state.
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
 * Every field defaults to null, so any key missing from the input decodes as null.
 */
@Serializable
data class PermissionRuleActivitySurrogate(
  public var id: String? = null,
  public var extension:
    List<@kotlinx.serialization.Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension:
    List<@kotlinx.serialization.Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var actor:
    List<@kotlinx.serialization.Serializable(with = ReferenceSerializer::class) Reference>? = null,
  public var action:
    List<@kotlinx.serialization.Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
      null,
  public var purpose:
    List<@kotlinx.serialization.Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
      null,
) {
  /**
   * For example, a null actor becomes an empty list, while id is passed through unchanged, even
   * when it is null.
   */
  public fun toModel(): Permission.Rule.Activity = Permission.Rule.Activity(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    actor = actor.orEmpty(),
    action = action.orEmpty(),
    purpose = purpose.orEmpty(),
  )

  public companion object {
    // Each empty list is stored as null here, so toModel rebuilds it as an empty list.
    public fun fromModel(model: Permission.Rule.Activity): PermissionRuleActivitySurrogate =
        PermissionRuleActivitySurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      actor = model.actor.ifEmpty { null },
      action = model.action.ifEmpty { null },
      purpose = model.purpose.ifEmpty { null },
    )
  }
}
