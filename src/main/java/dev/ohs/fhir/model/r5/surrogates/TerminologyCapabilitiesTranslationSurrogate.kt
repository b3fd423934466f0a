package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Mirrors the JSON shape, where a primitive's value and its id or extensions sit in separate
 * properties, needsMap and "_needsMap".
 */
@Serializable
data class TerminologyCapabilitiesTranslationSurrogate(
  // Unique id for the element within a resource (for internal references). This may be any string
  //   value that does not contain spaces.
  var id: String? = null,
  // May be used to represent additional information that is not part of the basic definition of the
  //   element. To make the use of extensions safe and manageable, there is a strict set of governance
  //   applied to the definition and use of extensions. Though any implementer is allowed to define an
  //   extension, there is a set of requirements that SHALL be met as part of the definition of the
  //   extension.
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  // May be used to represent additional information that is not part of the basic definition of the
  //   element and that modifies the understanding of the element in which it is contained and/or the
  //   understanding of the containing element's descendants. Usually modifier elements provide
  //   negation or qualification. To make the use of extensions safe and manageable, there is a strict
  //   set of governance applied to the definition and use of extensions. Though any implementer can
  //   define an extension, there is a set of requirements that SHALL be met as part of the definition
  //   of the extension. Applications processing a resource are required to check for modifier
  //   extensions. Modifier extensions SHALL NOT change the meaning of any elements on Resource or
  //   DomainResource (including cannot change the meaning of modifierExtension itself).
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  // Whether the client must identify the map to use for translation if more than one is available
  //   (true) or whether the client can just use any map provided by the server (false).
  var needsMap: Boolean? = null,
  @SerialName("_needsMap") var _needsMap: Element? = null,
) {
  /**
   * Rebuilds needsMap from the split value and "_needsMap" element. The !! throws
   * NullPointerException when Boolean.of yields null, because the model takes a non-null needsMap.
   * Null extension lists become empty lists.
   */
  fun toModel(): TerminologyCapabilities.Translation =
    TerminologyCapabilities.Translation(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      needsMap = dev.ohs.fhir.model.r5.Boolean.of(value = needsMap, element = _needsMap)!!,
    )

  companion object {
    // Empty extension lists map to null, the reverse of toModel, so empty and absent lists
    // round-trip the same way. needsMap is split into its plain value and the element that holds
    // its id and extensions.
    fun fromModel(model: TerminologyCapabilities.Translation) =
      TerminologyCapabilitiesTranslationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        needsMap = model.needsMap.value,
        _needsMap = model.needsMap.toElement(),
      )
  }
}
