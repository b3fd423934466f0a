/*
 * Converts between the TestScript.Metadata.Capability model and a flat serializable form in which
 * each primitive is split into a value field and an underscore-prefixed Element field. toModel
 * rebuilds each model primitive from its pair, and fromModel splits the model back apart. Repeated
 * primitives (origin, link) are stored as two parallel lists aligned by index.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so keys missing from the input deserialize as null.
 */
@Serializable
data class TestScriptMetadataCapabilitySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var required: Boolean? = null,
  var _required: Element? = null,
  var validated: Boolean? = null,
  var _validated: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var origin: List<Int?>? = null,
  var _origin: List<Element?>? = null,
  var destination: Int? = null,
  var _destination: Element? = null,
  var link: List<String?>? = null,
  var _link: List<Element?>? = null,
  var capabilities: String? = null,
  var _capabilities: Element? = null,
) {

  /**
   * required, validated and capabilities are unwrapped with !!, so this throws
   * NullPointerException whenever Boolean.of or Canonical.of returns null for them.
   */
  fun toModel() =
    TestScript.Metadata.Capability(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      required = dev.ohs.fhir.model.r5.Boolean.of(required, _required)!!,
      validated = dev.ohs.fhir.model.r5.Boolean.of(validated, _validated)!!,
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      origin =
        if (origin == null && _origin == null) emptyList()
        else
          (origin ?: List(_origin!!.size) { null }).zip(_origin ?: List(origin!!.size) { null }).map {
            // When only one list of the pair is present, the other is filled with nulls of the
            // same length so zip pairs by index; e.g. origin [1, 2] with _origin null gives (1,
            // null) and (2, null). If both are present with different lengths, zip stops at the
            // shorter.
            dev.ohs.fhir.model.r5.Integer.of(it.first, it.second)!!
          },
      destination = dev.ohs.fhir.model.r5.Integer.of(destination, _destination),
      link =
        if (link == null && _link == null) emptyList()
        else
          (link ?: List(_link!!.size) { null }).zip(_link ?: List(link!!.size) { null }).map { Uri.of(it.first, it.second)!! },
      capabilities = Canonical.of(capabilities, _capabilities)!!,
    )

  companion object {
    // A list becomes null when none of its entries is non-null, so it is omitted. Once any element
    // exists, null elements become Element() to keep indexes aligned; e.g. element results [null,
    // e] become [Element(), e].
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
        origin = model.origin.map { it.value }.takeIf { it.any { it != null } },
        _origin =
          model.origin
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map { it ?: Element() },
        destination = model.destination?.value,
        _destination = model.destination?.toElement(),
        link = model.link.map { it.value }.takeIf { it.any { it != null } },
        _link =
          model.link
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map { it ?: Element() },
        capabilities = model.capabilities.value,
        _capabilities = model.capabilities.toElement(),
      )
  }
}
