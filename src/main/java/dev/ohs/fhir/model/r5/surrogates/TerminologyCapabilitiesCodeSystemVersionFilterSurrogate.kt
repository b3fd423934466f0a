/*
 * Converts a terminology-capabilities code-system version filter between its model form and a
 * serializable form that stores each primitive's value and its extension element in separate
 * fields. toModel joins each value with its element through Code.of, and fromModel splits every
 * Code back into a value and an element. Absent lists in the surrogate become empty lists in the
 * model, and empty lists become null when going the other way.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for
 * [TerminologyCapabilities.CodeSystem.Version.Filter][dev.ohs.fhir.model.r5.TerminologyCapabilities.CodeSystem.Version.Filter].
 *
 * Primitive values and their extension elements are kept in separate fields
 * (`code`/`_code`, `op`/`_op`).
 */
@Serializable
public data class TerminologyCapabilitiesCodeSystemVersionFilterSurrogate(
    var id : String? = null,
    var `extension` : List<@Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r5.Extension>? = null,
    var modifierExtension : List<@Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r5.Extension>? = null,
    var code : String? = null,
    var _code : dev.ohs.fhir.model.r5.Element? = null,
    var op : List<String?>? = null,
    var _op : List<dev.ohs.fhir.model.r5.Element?>? = null,
) {

    /**
     * Null extension lists become empty lists; the `!!` calls throw if Code.of returns null for
     * the code or for any op pair.
     */
    public fun toModel(): dev.ohs.fhir.model.r5.TerminologyCapabilities.CodeSystem.Version.Filter = dev.ohs.fhir.model.r5.TerminologyCapabilities.CodeSystem.Version.Filter(
        id = this.id,
        extension = this.`extension` ?: emptyList(),
        modifierExtension = this.modifierExtension ?: emptyList(),
        code = dev.ohs.fhir.model.r5.Code.of(this.code, _code)!!,
        op = if (this.op != null || _op != null) {
            // A missing side is padded with nulls so values and elements pair up
            val opL = this.op ?: List(_op!!.size) { null }
            // For example, op = ["=", "is-a"] with no _op gives [null, null], so each pair is
            // (value, null); when both lists are present, zip stops at the shorter one.
            val elL = this._op ?: List(this.op!!.size) { null }
            opL.zip(elL).map { (value, element) -> 
                dev.ohs.fhir.model.r5.Code.of(value, element)!!
            }.toList()
        } else emptyList<dev.ohs.fhir.model.r5.Code>()
    )

    public companion object {
        // Lists that hold nothing are set to null. _op is kept only if some element is non-null,
        // and its null entries become empty Elements so positions still line up with op, e.g.
        // [null, E] becomes [Element(), E].
        public fun fromModel(model: dev.ohs.fhir.model.r5.TerminologyCapabilities.CodeSystem.Version.Filter): TerminologyCapabilitiesCodeSystemVersionFilterSurrogate = TerminologyCapabilitiesCodeSystemVersionFilterSurrogate(
            id = model.id,
            `extension` = model.`extension`.takeIf { !it.isEmpty() },
            modifierExtension = model.modifierExtension.takeIf { !it.isEmpty() },
            code = model.code.value,
            _code = model.code.toElement(),
            op = model.op.map { it.value }.toList().takeIf { it.any { it != null } },
            _op = model.op.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: dev.ohs.fhir.model.r5.Element() }?.toList(),
        )
    }
}
