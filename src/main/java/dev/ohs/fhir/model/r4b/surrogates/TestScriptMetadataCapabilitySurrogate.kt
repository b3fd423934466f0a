/*
 * Converts a TestScript metadata capability between the typed model and a flat serializable shape
 * in which each primitive is split into a plain value field and an underscore-prefixed Element
 * field. toModel joins each pair back into a typed primitive, and fromModel splits them again.
 * Repeated primitives are kept as two parallel lists matched by position.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptMetadataCapabilitySurrogate(
  val id: String? = null,
  val extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  val modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  val required: Boolean? = null,
  val _required: Element? = null,
  val validated: Boolean? = null,
  val _validated: Element? = null,
  val description: String? = null,
  val _description: Element? = null,
  val origin: List<Int?>? = null,
  val _origin: List<Element?>? = null,
  val destination: Int? = null,
  val _destination: Element? = null,
  val link: List<String?>? = null,
  val _link: List<Element?>? = null,
  val capabilities: String? = null,
  val _capabilities: Element? = null,
) {
  fun toModel(): TestScript.Metadata.Capability {
    // The !! makes required, validated and capabilities mandatory: toModel throws if of yields
    // null for the pair.
    val required = dev.ohs.fhir.model.r4b.Boolean.of(required, _required)!!
    val validated = dev.ohs.fhir.model.r4b.Boolean.of(validated, _validated)!!
    val description = dev.ohs.fhir.model.r4b.String.of(description, _description)
    // A missing value or element list is padded with nulls to the size of the other one.
    val origin =
      if (origin == null && _origin == null) {
        // When both lists are absent the model gets an empty list rather than null.
        emptyList()
      } else {
        (origin ?: List(_origin!!.size) { null })
          .zip(_origin ?: List(origin!!.size) { null })
          .map { (value, element) -> dev.ohs.fhir.model.r4b.Integer.of(value, element)!! }
          .toList()
      }
    // Destination is optional, so a null result is kept instead of throwing.
    val destination = dev.ohs.fhir.model.r4b.Integer.of(destination, _destination)
    // Same positional pairing as origin; each pair must yield a Uri or the !! throws.
    val link =
      if (link == null && _link == null) {
        emptyList()
      } else {
        (link ?: List(_link!!.size) { null })
          .zip(_link ?: List(link!!.size) { null })
          .map { (value, element) -> Uri.of(value, element)!! }
          .toList()
      }
    val capabilities = Canonical.of(capabilities, _capabilities)!!
    return TestScript.Metadata.Capability(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      required = required,
      validated = validated,
      description = description,
      origin = origin,
      destination = destination,
      link = link,
      capabilities = capabilities,
    )
  }

  companion object {
    /**
     * Empty lists, and value or element lists whose entries are all null, become null so they are
     * left out. Otherwise null element slots are filled with Element() to keep the positions
     * aligned: elements [null, E] become [Element(), E].
     */
    fun fromModel(model: TestScript.Metadata.Capability) =
      TestScriptMetadataCapabilitySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        required = model.required.value,
        _required = model.required.toElement(),
        validated = model.validated.value,
        _validated = model.validated.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        origin = model.origin.map { it.value }.toList().takeIf { !it.all { e -> e == null } },
        _origin =
          model.origin.map { it.toElement() }.takeIf { !it.all { e -> e == null } }?.map { it ?: Element() }?.toList(),
        destination = model.destination?.value,
        _destination = model.destination?.toElement(),
        link = model.link.map { it.value }.toList().takeIf { !it.all { e -> e == null } },
        _link =
          model.link.map { it.toElement() }.takeIf { !it.all { e -> e == null } }?.map { it ?: Element() }?.toList(),
        capabilities = model.capabilities.value,
        _capabilities = model.capabilities.toElement(),
      )
  }
}
