/*
 * Converts an ImplementationGuide.Global model to and from a flat serializable form. Each
 * primitive field is split into a plain value and an underscore-prefixed Element. toModel rebuilds
 * the model from these pairs, and fromModel flattens it back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.terminologies.ResourceType
import kotlinx.serialization.Serializable

@Serializable
data class ImplementationGuideGlobalSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var profile: String? = null,
  var _profile: Element? = null,
) {
  /**
   * Absent extension lists become empty lists. The !! on type and on the Canonical.of result
   * throws if type is null or that call yields null, so both must be present.
   */
  fun toModel(): ImplementationGuide.Global {
    return ImplementationGuide.Global(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      type = Enumeration.of(ResourceType.fromCode(this.type!!), this._type),
      profile = Canonical.of(this.profile, this._profile)!!,
    )
  }

  companion object {
    /**
     * Empty extension lists become null, the reverse of toModel. type is stored as its enum code,
     * which toModel parses back with ResourceType.fromCode.
     */
    fun fromModel(model: ImplementationGuide.Global): ImplementationGuideGlobalSurrogate {
      return ImplementationGuideGlobalSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        profile = model.profile.value,
        _profile = model.profile.toElement(),
      )
    }
  }
}
