/*
 * Converts a linkage item to and from a serializable form, keeping the linkage type as a code
 * string plus an Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Linkage
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class LinkageItemSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var resource: Reference? = null,
) {
  /**
   * type and resource are both required: a null in either makes !! throw a NullPointerException.
   * The type string is passed to LinkageType.fromCode before being joined with _type by
   * Enumeration.of.
   */
  fun toModel(): Linkage.Item = Linkage.Item(
    id = this@LinkageItemSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = Enumeration.of(Linkage.LinkageType.fromCode(type!!), _type),
    resource = resource!!,
  )

  companion object {
    // The type code is read through model.type.value?.code, and its Element is taken separately.
    fun fromModel(model: Linkage.Item): LinkageItemSurrogate = LinkageItemSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type.value?.code,
      _type = model.type.toElement(),
      resource = model.resource,
    )
  }
}
