/*
 * Converts an ImplementationGuide manifest resource between its domain model and a flat
 * serializable form, in which each primitive is split into a value field and an
 * underscore-prefixed Element field. fromModel flattens the model, and toModel rebuilds it from
 * the two halves of each primitive. Empty lists are written as null and read back as empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideManifestResourceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension:
    List<
      @Serializable(with = ExtensionSerializer::class) Extension
    >? =
    null,
  @Serializable(with = ReferenceSerializer::class) var reference: Reference,
  var isExample: Boolean? = null,
  var _isExample: Element? = null,
  var profile: List<String?>? = null,
  var _profile: List<Element?>? = null,
  var relativePath: String? = null,
  var _relativePath: Element? = null,
) {
  companion object {
    /**
     * Each profile list is dropped only when every entry is null. Otherwise null Element entries
     * become empty Elements so positions stay aligned. For example, with two canonicals where only
     * the second has an extension: profile [a, b], _profile [Element(), e].
     */
    fun fromModel(model: ImplementationGuide.Manifest.Resource) =
      ImplementationGuideManifestResourceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        reference = model.reference,
        isExample = model.isExample?.value,
        _isExample = model.isExample?.toElement(),
        profile = model.profile.map { it.value }.toList().takeUnless { it.all { value -> value == null } },
        _profile =
          model.profile
            .map { it.toElement() }
            .takeUnless { it.all { value -> value == null } }
            ?.map { it ?: Element() },
        relativePath = model.relativePath?.value,
        _relativePath = model.relativePath?.toElement(),
      )
  }

  /**
   * Profiles are rebuilt pairwise by position. A missing list is padded with nulls to the other
   * list's size.
   */
  fun toModel(): ImplementationGuide.Manifest.Resource =
    ImplementationGuide.Manifest.Resource(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      reference = reference,
      isExample = dev.ohs.fhir.model.r5.Boolean.of(isExample, _isExample),
      profile =
        if (profile == null && _profile == null) {
          // Neither the values nor the elements were present, so there are no profiles.
          emptyList()
        } else {
          (profile ?: List(_profile!!.size) { null })
            .zip(_profile ?: List(profile!!.size) { null })
            .map { Canonical.of(it.first, it.second)!! }
        },
      relativePath = Url.of(relativePath, _relativePath),
    )
}
