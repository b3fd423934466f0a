/*
 * Converts a TerminologyCapabilities code system version filter between model and serialisable
 * form. It pairs the required code with its Element and keeps the repeating op codes as two
 * parallel lists, one of values and one of Elements.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TerminologyCapabilitiesCodeSystemVersionFilterSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var op: List<String?>? = null,
  var _op: List<Element?>? = null,
) {
  /**
   * code is required: !! throws if Code.of yields null. For op, a missing side is padded with
   * nulls to the other side's length, and the two lists are then zipped by index. For example,
   * with op = ["=", "in"] and no _op, the pairs are ("=", null) and ("in", null). zip stops at the
   * shorter list, and mapNotNull drops any pair for which Code.of returns null.
   */
  fun toModel(): TerminologyCapabilities.CodeSystem.Version.Filter =
    TerminologyCapabilities.CodeSystem.Version.Filter(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Code.of(code, _code)!!,
      op = if (op == null && _op == null) emptyList() else (op ?: List(_op!!.size) { null }).zip(_op ?: List(op!!.size) { null }).mapNotNull { (v, e) -> Code.of(v, e) },
    )

  companion object {
    // Both op lists keep one slot per model entry, so their indices stay aligned. Each list is
    // left null when all its slots are null.
    fun fromModel(model: TerminologyCapabilities.CodeSystem.Version.Filter): TerminologyCapabilitiesCodeSystemVersionFilterSurrogate =
      TerminologyCapabilitiesCodeSystemVersionFilterSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code.value,
        _code = model.code.toElement(),
        op = model.op.map { it.value }.takeIf { it.any { v -> v != null } },
        _op = model.op.map { it.toElement() }.takeIf { it.any { e -> e != null } },
      )
  }
}
