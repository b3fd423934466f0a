/*
 * Holds a Linkage item in flat serializable form, where the item's type enumeration is split into
 * a code string `type` and a sibling `_type` element. `toModel` and `fromModel` rebuild and
 * flatten it, mapping null extension lists to empty lists and back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Linkage
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class LinkageItemSurrogate
constructor(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var resource: Reference,
) {
  // `type` must be non-null here; `type!!` throws if it was never set.
  fun toModel(): Linkage.Item {
    return Linkage.Item(
      id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = Enumeration.of(Linkage.LinkageType.fromCode(type!!), _type),
      resource,
    )
  }

  companion object {
    fun fromModel(model: Linkage.Item): LinkageItemSurrogate {
      return LinkageItemSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        resource = model.resource,
      )
    }
  }
}
