/*
 * Converts a terminology-capabilities code-system version filter between its model and a flat
 * serializable form, where each primitive is split into a value field and an underscore-prefixed
 * Element. toModel rebuilds the model, and fromModel flattens one back, leaving out lists that
 * carry nothing.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class TerminologyCapabilitiesCodeSystemVersionFilterSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var code: String? = null,
  public var _code: Element? = null,
  public var op: List<String?>? = null,
  public var _op: List<Element?>? = null,
) {
  public fun toModel(): TerminologyCapabilities.CodeSystem.Version.Filter {
    val id = this.id
    val extension = this.extension ?: listOf()
    val modifierExtension = this.modifierExtension ?: listOf()
    // The !! throws if Code.of returns null.
    val code = Code.of(this.code, _code)!!
    val op =
      if (this.op == null && this._op == null) {
        listOf()
      } else {
        // A missing value or element list is padded with nulls to the length of the other one
        val thisOp = this.op ?: List(this._op!!.size) { null }
        val _op = this._op ?: List(this.op!!.size) { null }
        // When both lists are present, zip stops at the shorter one. For example, op of two values
        // with _op null pairs (v1, null) and (v2, null).
        thisOp.zip(_op).map { Code.of(it.first, it.second)!! }
      }
    return TerminologyCapabilities.CodeSystem.Version.Filter(id, extension, modifierExtension, code,
        op)
  }

  public companion object {
    public
        fun fromModel(model: TerminologyCapabilities.CodeSystem.Version.Filter): TerminologyCapabilitiesCodeSystemVersionFilterSurrogate =
        TerminologyCapabilitiesCodeSystemVersionFilterSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      code = model.code.value,
      _code = model.code.toElement(),
      op = model.op.map { it.value }.takeIf { v -> v.any { it != null } },
      _op = model.op.map { it.toElement() }.takeIf { v -> v.any { it != null } }?.map {
        // Null slots become empty Elements so that positions stay aligned with op.
        it ?: Element() },
    )
  }
}
