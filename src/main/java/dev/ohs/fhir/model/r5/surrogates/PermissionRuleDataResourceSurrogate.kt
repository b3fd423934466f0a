/*
 * Converts a permission rule's data resource between the model type and a flat serializable form.
 * The meaning is kept as a code string plus its element data, and extension lists are null here
 * rather than empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Permission
import kotlinx.serialization.Serializable

@Serializable
internal data class PermissionRuleDataResourceSurrogate(
  var id: String? = null,
  var extension: List<dev.ohs.fhir.model.r5.Extension>? = null,
  var modifierExtension: List<dev.ohs.fhir.model.r5.Extension>? = null,
  var meaning: String? = null,
  var _meaning: dev.ohs.fhir.model.r5.Element? = null,
  var reference: dev.ohs.fhir.model.r5.Reference,
) {
  /**
   * Requires meaning to be non-null, otherwise the !! throws; the code and _meaning are recombined
   * into one Enumeration.
   */
  fun toModel(): Permission.Rule.Data.Resource =
    Permission.Rule.Data.Resource(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      meaning =
        Enumeration.of(
          Permission.ConsentDataMeaning.fromCode(meaning!!),
          _meaning,
        ),
      reference = reference,
    )

  companion object {
    // Turns empty extension lists into null, the reverse of toModel's null-to-empty defaults.
    fun fromModel(model: Permission.Rule.Data.Resource): PermissionRuleDataResourceSurrogate =
      PermissionRuleDataResourceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        meaning = model.meaning.value?.code,
        _meaning = model.meaning.toElement(),
        reference = model.reference,
      )
  }
}
