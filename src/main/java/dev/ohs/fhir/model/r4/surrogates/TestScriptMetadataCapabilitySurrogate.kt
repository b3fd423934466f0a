/*
 * Converts a TestScript metadata capability between model and serialisable form. Single primitives
 * are split into a value and an underscore Element. The repeating origin and link fields become
 * parallel lists of values and Elements, which toModel zips back together by index.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * required and validated default to null like every other property here; whether they are present
 * is checked only in toModel.
 */
@Serializable
internal data class TestScriptMetadataCapabilitySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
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
   * required, validated and capabilities are required: !! throws NullPointerException if
   * Boolean.of or Canonical.of yields null. origin and link are rebuilt by padding a missing side
   * with nulls and zipping the two lists by index. For example, with origin = [1, 2] and _origin =
   * [null, e], the pairs are (1, null) and (2, e). zip keeps only as many pairs as the shorter
   * list has entries, and mapNotNull drops any pair whose of call returns null.
   */
  fun toModel(): TestScript.Metadata.Capability =
    TestScript.Metadata.Capability(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      required = dev.ohs.fhir.model.r4.Boolean.of(required, _required)!!,
      validated = dev.ohs.fhir.model.r4.Boolean.of(validated, _validated)!!,
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      origin = if (origin == null && _origin == null) emptyList() else (origin ?: List(_origin!!.size) { null }).zip(_origin ?: List(origin!!.size) { null }).mapNotNull { (v, e) -> Integer.of(v, e) },
      destination = Integer.of(destination, _destination),
      link = if (link == null && _link == null) emptyList() else (link ?: List(_link!!.size) { null }).zip(_link ?: List(link!!.size) { null }).mapNotNull { (v, e) -> Uri.of(v, e) },
      capabilities = Canonical.of(capabilities, _capabilities)!!,
    )

  companion object {
    // Each repeated field keeps one slot per model entry in both of its lists, so value i and
    // element i describe the same item. A list whose slots are all null is written as null.
    fun fromModel(model: TestScript.Metadata.Capability): TestScriptMetadataCapabilitySurrogate =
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
        origin = model.origin.map { it.value }.takeIf { it.any { v -> v != null } },
        _origin = model.origin.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        destination = model.destination?.value,
        _destination = model.destination?.toElement(),
        link = model.link.map { it.value }.takeIf { it.any { v -> v != null } },
        _link = model.link.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        capabilities = model.capabilities.value,
        _capabilities = model.capabilities.toElement(),
      )
  }
}
