/*
 * Converts between the ImplementationGuide.Global model and a flat serializable form, where the
 * type and profile values sit beside underscore-prefixed Element fields for their own metadata.
 * toModel rebuilds the model after decoding, and fromModel flattens it before encoding. Extension
 * lists round-trip as null when empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.terminologies.ResourceType
import kotlinx.serialization.Serializable

@Serializable
data class ImplementationGuideGlobalSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var profile: String? = null,
  var _profile: Element? = null
) {
  /**
   * The type field must be non-null or !! throws a NullPointerException, and the trailing !!
   * throws if Canonical.of yields null for profile.
   */
  fun toModel(): ImplementationGuide.Global =
    ImplementationGuide.Global(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = Enumeration.of(ResourceType.fromCode(type!!), _type),
      profile = Canonical.of(profile, _profile)!!
    )

  companion object {
    // The type is written as its code string, so a model whose type value is null produces a null
    // type that toModel then rejects.
    fun fromModel(model: ImplementationGuide.Global) =
      ImplementationGuideGlobalSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        profile = model.profile.value,
        _profile = model.profile.toElement()
      )
  }
}
