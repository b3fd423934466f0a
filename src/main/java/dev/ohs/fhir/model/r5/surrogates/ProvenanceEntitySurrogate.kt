/*
 * Converts a Provenance.Entity to and from a flat serializable form, in which the role enumeration
 * is split into a code string and a separate _role element, and empty lists are stored as null.
 * fromModel flattens the model for encoding, and toModel rebuilds it after decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Provenance
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ProvenanceAgentSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ProvenanceEntitySurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var role: String? = null,
  public var _role: Element? = null,
  public var what: @Serializable(with = ReferenceSerializer::class) Reference,
  public var agent: List<@Serializable(with = ProvenanceAgentSerializer::class) Provenance.Agent>? = null,
) {
  /**
   * Null lists become empty lists here. role must be set, because the !! throws when it was
   * decoded as null. Its code is resolved with fromCode and combined with _role into one
   * Enumeration.
   */
  public fun toModel(): Provenance.Entity = Provenance.Entity(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      role = Enumeration.of(
        Provenance.ProvenanceEntityRole.fromCode(role!!),
        _role,
      ),
      what = what,
      agent = agent.orEmpty(),
    )

  public companion object {
    // Empty lists become null here, and orEmpty in toModel turns them back into empty lists, so an
    // empty list survives a round trip.
    public fun fromModel(model: Provenance.Entity): ProvenanceEntitySurrogate = ProvenanceEntitySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        role = model.role.value?.code,
        _role = model.role.toElement(),
        what = model.what,
        agent = model.agent.ifEmpty { null },
      )
  }
}
