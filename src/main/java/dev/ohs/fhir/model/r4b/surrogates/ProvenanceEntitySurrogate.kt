/*
 * Converts a Provenance.Entity to and from a flat serializable form in which the role enumeration
 * is split into a code string and a separate Element. fromModel turns empty lists into null, and
 * toModel turns null lists back into empty ones, so an empty list and an absent one end up in the
 * same form.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Provenance
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ProvenanceAgentSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Nested types are encoded by the named serializers, and because what has no default it must be
 * present when decoding.
 */
@Serializable
internal data class ProvenanceEntitySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var role: String? = null,
  var _role: Element? = null,
  var what: @Serializable(with = ReferenceSerializer::class) Reference,
  var agent: List<@Serializable(with = ProvenanceAgentSerializer::class) Provenance.Agent>? = null,
) {
  /**
   * role!! throws if no role code was decoded; otherwise fromCode maps the code and Enumeration.of
   * rejoins it with _role.
   */
  fun toModel(): Provenance.Entity {
    return Provenance.Entity(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      role = Enumeration.of(
        Provenance.ProvenanceEntityRole.fromCode(role!!),
        _role,
      ),
      what = what,
      agent = agent ?: listOf(),
    )
  }

  companion object {
    /**
     * A role with no value gives a null code here, while _role still carries its element data.
     */
    fun fromModel(model: Provenance.Entity): ProvenanceEntitySurrogate {
      return ProvenanceEntitySurrogate(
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
}
