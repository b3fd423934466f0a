/*
 * Maps Account.Coverage to and from a serializable surrogate. The priority primitive is split into
 * its raw Int and a _priority Element that carries its id and extensions, and empty extension
 * lists are stored as null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Account
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * coverage has no default, so kotlinx.serialization rejects input that lacks it.
 */
@Serializable
internal data class AccountCoverageSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var coverage: Reference,
  var priority: Int? = null,
  var _priority: Element? = null,
) {
  /**
   * Null lists become empty lists, and priority and _priority are joined into one PositiveInt by
   * PositiveInt.of.
   */
  fun toModel(): Account.Coverage =
    Account.Coverage(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      coverage = coverage,
      priority = PositiveInt.of(priority, _priority),
    )

  companion object {
    // The inverse of toModel: empty lists become null, and priority is split back into its value
    // and its toElement() form.
    fun fromModel(model: Account.Coverage): AccountCoverageSurrogate =
      AccountCoverageSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        coverage = model.coverage,
        priority = model.priority?.value,
        _priority = model.priority?.toElement(),
      )
  }
}
