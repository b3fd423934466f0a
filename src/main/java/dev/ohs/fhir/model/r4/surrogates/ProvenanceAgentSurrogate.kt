/*
 * Converts a Provenance agent to and from a flat shape that kotlinx.serialization can encode, with
 * each nested value handled by its own serializer. fromModel and toModel are inverses, so a model
 * survives a round trip unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Provenance
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ProvenanceAgentSurrogate
internal constructor(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var role: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var who: Reference,
  @Serializable(with = ReferenceSerializer::class) var onBehalfOf: Reference? = null,
) {
  // A missing list becomes an empty list, so the model never holds null for extension,
  // modifierExtension or role.
  public fun toModel(): Provenance.Agent =
    Provenance.Agent(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      role = role ?: emptyList(),
      who = who,
      onBehalfOf = onBehalfOf,
    )

  public companion object {
    // Each empty list becomes null, undoing toModel; for example, an empty role list is stored as
    // null here and comes back as an empty list.
    public fun fromModel(model: Provenance.Agent): ProvenanceAgentSurrogate =
      ProvenanceAgentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        role = model.role.ifEmpty { null },
        who = model.who,
        onBehalfOf = model.onBehalfOf,
      )
  }
}
