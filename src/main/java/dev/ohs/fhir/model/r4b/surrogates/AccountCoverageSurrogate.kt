/*
 * Converts between Account.Coverage and a flat serializable form, where the priority's value and
 * its element data are held in separate fields. toModel builds the model from this form, and
 * fromModel flattens a model into it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Account
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
public data class AccountCoverageSurrogate(
    public var `id`: String? = null,
    public var extension: List<Extension>? = null,
    public var modifierExtension: List<Extension>? = null,
    public var coverage: Reference,
    public var priority: Int? = null,
    public var _priority: Element? = null
) {
    /**
     * Null extension lists become empty lists, and priority and _priority are passed together to
     * PositiveInt.of to rebuild one value.
     */
    public fun toModel(): Account.Coverage = Account.Coverage(
        `id`, extension ?: emptyList(),
        modifierExtension ?: emptyList(), coverage, PositiveInt.of(priority, _priority)
    )

    public companion object {
        // Empty lists are stored as null, the reverse of toModel. A null priority leaves both
        // priority and _priority null.
        public fun fromModel(model: Account.Coverage): AccountCoverageSurrogate = AccountCoverageSurrogate(
            id = model.id, extension = model.extension.ifEmpty { null }, modifierExtension =
                    model.modifierExtension.ifEmpty { null }, coverage = model.coverage, priority =
                    model.priority?.value, _priority = model.priority?.toElement()
        )
    }
}
